/*
 * Shows a one-button alert whose title and message come from the arguments that
 * MessageDialogFragment unpacks in onCreate. The factories store the title, empty in the
 * one-argument form, and the message. onCreateDialog builds the dialog once, and the OK button
 * dismisses it before passing the click to the optional listener.
 */
package com.syritec.syritec.view.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;

import com.syritec.syritec.R;

public class AlertDialogFragment extends MessageDialogFragment {

    protected Dialog mDialog = null;
    protected DialogInterface.OnClickListener mOnOkClickListener;

    public static AlertDialogFragment getAlertDialog(String message) {
        AlertDialogFragment alertDialogFragment = new AlertDialogFragment();
        alertDialogFragment.setArguments(createArgs("", message));
        return alertDialogFragment;
    }

    public static AlertDialogFragment getAlertDialog(String title, String message) {
        AlertDialogFragment alertDialogFragment = new AlertDialogFragment();
        alertDialogFragment.setArguments(createArgs(title, message));
        return alertDialogFragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The built dialog is cached in mDialog, so later calls return that same instance instead
        // of a new one, as does a dialog supplied through setDialog.
        if (mDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            // An empty title is skipped, which leaves the alert without a title bar.
            if (!TextUtils.isEmpty(mTitle)) {
                builder.setTitle(mTitle);
            }
            builder.setMessage(mMessage).setPositiveButton(getString(R.string.ok), (dialog, id) -> {
                dismiss();
                if (mOnOkClickListener != null) {
                    mOnOkClickListener.onClick(dialog, id);
                }
            });
            mDialog = builder.create();
        }
        return mDialog;
    }

    public void setDialog(Dialog dialog) {
        mDialog = dialog;
    }

    public AlertDialogFragment withOnOkClickListener(DialogInterface.OnClickListener onOkClickListener) {
        mOnOkClickListener = onOkClickListener;
        return this;
    }

}
