package com.syritec.syritec.view.dialog.tutorial;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.syritec.syritec.R;

/**
 * Full-screen tutorial overlay. A tap anywhere closes it, and the listener, if one is set, is told
 * once the overlay is gone. The listener is kept only in memory.
 */
public abstract class BaseTutorialDialog extends DialogFragment {

    private TutorialDismissListener listener;

    /**
     * The overlay's layout.
     */
    protected abstract int getLayoutId();

    public BaseTutorialDialog withListener(TutorialDismissListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect before the dialog is created, which is why it runs in
        // onCreate.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.FullScreenDialog);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        view.setOnClickListener(v -> BaseTutorialDialog.this.dismiss());
        return view;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (listener != null) {
            listener.onTutorialDismiss();
        }
    }

    public interface TutorialDismissListener {
        void onTutorialDismiss();
    }
}
