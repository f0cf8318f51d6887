/*
 * Shows a two-button confirmation dialog. The factories pass the title and message through
 * createArgs and may add custom labels for the positive and negative buttons. onCreateDialog
 * builds the dialog once, uses the OK and Cancel strings for missing labels, and caches the result
 * in mDialog. Both buttons dismiss the dialog and then report to the single listener from
 * withOnOkClickListener.
 */
package com.syritec.syritec.view.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;

import com.syritec.syritec.R;

public class PositiveNegativeAlertDialog extends MessageDialogFragment {
    private static final String POSITIVE_BUTTON_TITLE_KEY = "positive_button_title_key";
    private static final String NEGATIVE_BUTTON_TITLE_KEY = "negative_btn_title_key";

    protected Dialog mDialog = null;
    protected DialogInterface.OnClickListener mOnOkClickListener;

    public static PositiveNegativeAlertDialog getAlertDialog(String message) {
        PositiveNegativeAlertDialog alertDialogFragment = new PositiveNegativeAlertDialog();
        alertDialogFragment.setArguments(createArgs("", message));
        return alertDialogFragment;
    }

    public static PositiveNegativeAlertDialog getAlertDialog(String title, String message) {
        PositiveNegativeAlertDialog alertDialogFragment = new PositiveNegativeAlertDialog();
        alertDialogFragment.setArguments(createArgs(title, message));
        return alertDialogFragment;
    }
    
    /**
     * Only the positive label is given here; the negative one falls back to the Cancel string.
     */
    public static PositiveNegativeAlertDialog getAlertDialog(String title, String message, String positiveBtnTitle) {
        PositiveNegativeAlertDialog alertDialogFragment = new PositiveNegativeAlertDialog();
        Bundle bundle = createArgs(title, message);
        bundle.putString(POSITIVE_BUTTON_TITLE_KEY, positiveBtnTitle);
        alertDialogFragment.setArguments(bundle);
        return alertDialogFragment;
    }

    public static PositiveNegativeAlertDialog getAlertDialog(String title, String message, String positiveBtnTitle, String negativeBtnTitle) {
        PositiveNegativeAlertDialog alertDialogFragment = new PositiveNegativeAlertDialog();
        Bundle bundle = createArgs(title, message);
        bundle.putString(POSITIVE_BUTTON_TITLE_KEY, positiveBtnTitle);
        bundle.putString(NEGATIVE_BUTTON_TITLE_KEY, negativeBtnTitle);
        alertDialogFragment.setArguments(bundle);
        return alertDialogFragment;
    }



    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A cached dialog, whether built earlier or passed to setDialog, is returned as is. Title,
        // message and label changes made after the first build therefore do not reach it, while
        // the listener is read at click time.
        if (mDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            if (!TextUtils.isEmpty(mTitle)) {
                builder.setTitle(mTitle);
            }

            // An empty string counts as missing, so passing "" as a label also yields the default
            // text.
            String positiveButtonTitle = TextUtils.isEmpty(getArguments().getString(POSITIVE_BUTTON_TITLE_KEY)) ? getString(R.string.ok) :
                    getArguments().getString(POSITIVE_BUTTON_TITLE_KEY);

            String negativeButtonTitle = TextUtils.isEmpty(getArguments().getString(NEGATIVE_BUTTON_TITLE_KEY)) ? getString(R.string.cancel) :
                    getArguments().getString(NEGATIVE_BUTTON_TITLE_KEY);

            // Both buttons share one listener, so it must tell them apart by the which argument,
            // which the platform sets to DialogInterface.BUTTON_NEGATIVE or BUTTON_POSITIVE. The
            // listener runs after dismiss.
            builder.setMessage(mMessage).setNegativeButton(negativeButtonTitle,
                    (dialog, id) -> {
                        dismiss();
                        if (mOnOkClickListener != null) {
                            mOnOkClickListener.onClick(dialog, id);
                        }
                    }).setPositiveButton(positiveButtonTitle, (dialog, id) -> {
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

    public PositiveNegativeAlertDialog withOnOkClickListener(DialogInterface.OnClickListener onOkClickListener) {
        mOnOkClickListener = onOkClickListener;
        return this;
    }

}
