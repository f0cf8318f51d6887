/*
 * create returns a new instance with no arguments; onCreate sets the style, which has to happen
 * before the dialog is built, and onCreateView supplies the content the dialog shows.
 */
package com.syritec.syritec.view.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.syritec.syritec.R;

/**
 * Explains the coins a user collects. The content is fixed, and a tap anywhere on it closes the
 * dialog.
 */
public class CoinsInfoDialogFragment extends DialogFragment {

    public static CoinsInfoDialogFragment create() {
        return new CoinsInfoDialogFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A theme of 0 keeps the default dialog theme, so only the title bar is removed.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the dialog adds the returned view itself.
        View view = inflater.inflate(R.layout.dialog_coins_info, container, false);
        view.setOnClickListener(v -> CoinsInfoDialogFragment.this.dismiss());
        return view;
    }
}
