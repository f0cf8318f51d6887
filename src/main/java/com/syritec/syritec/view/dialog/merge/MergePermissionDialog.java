/*
 * Asks the user to agree before a merge and reports agreement to a click listener that the caller
 * sets through the chained setter before showing the dialog.
 */
package com.syritec.syritec.view.dialog.merge;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.syritec.syritec.R;

public class MergePermissionDialog extends DialogFragment {

    private View.OnClickListener onAgreeListener = null;

    public static MergePermissionDialog create(){
        MergePermissionDialog dialog = new MergePermissionDialog();
        return dialog;
    }

    public MergePermissionDialog setOnAgreeListener(View.OnClickListener onAgreeListener){
        this.onAgreeListener = onAgreeListener;
        return this;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_merge_permission, container, false);

        view.findViewById(R.id.btnCancel).setOnClickListener(v -> MergePermissionDialog.this.dismiss());
        // With no listener set, the agree button does nothing, not even dismiss; otherwise the
        // dialog closes first and the listener then receives the clicked button view.
        view.findViewById(R.id.btnAgree).setOnClickListener(v -> {
            if(onAgreeListener != null){
                MergePermissionDialog.this.dismiss();
                onAgreeListener.onClick(v);
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The dialog window exists only once the dialog is shown, so the width is stretched to the
        // screen here rather than in onCreateView; the height follows the content.
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }
}
