/*
 * Shows a spinner with a message that the user cannot cancel, and lets the message change while
 * the dialog is shown.
 */
package com.syritec.syritec.view.dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;

public class ProgressDialogFragment extends MessageDialogFragment {

    private ProgressDialog mProgressDialog;

    public static ProgressDialogFragment getProgressDialog(String message) {
        ProgressDialogFragment progressDialog = new ProgressDialogFragment();
        progressDialog.setArguments(createArgs("", message));
        return progressDialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        mProgressDialog = new ProgressDialog(getActivity());
        mProgressDialog.setMessage(mMessage);
        mProgressDialog.setIndeterminate(true);
        // Neither the back key nor a touch outside closes it; only code that dismisses the
        // fragment does.
        mProgressDialog.setCancelable(false);
        mProgressDialog.setCanceledOnTouchOutside(false);
        return mProgressDialog;
    }

    /**
     * Before the dialog exists, only the field is set. Since onCreate fills mMessage only when it
     * is empty, a message set this early wins over the one in the arguments.
     */
    public void setMessage(String message) {
        mMessage = message;
        if (mProgressDialog != null) {
            mProgressDialog.setMessage(mMessage);
        }
    }

    public boolean isShowing() {
        return mProgressDialog != null && mProgressDialog.isShowing();
    }
}
