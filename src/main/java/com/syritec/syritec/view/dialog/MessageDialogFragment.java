/*
 * Base for dialogs that show a title and a message. createArgs packs both into the arguments.
 * onCreate copies them into mTitle and mMessage, turning a missing or null value into an empty
 * string.
 */
package com.syritec.syritec.view.dialog;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

public abstract class MessageDialogFragment extends DialogFragment {

    private static final String MESSAGE_KEY = "message_key";

    private static final String TITLE_KEY = "title_key";


    protected String mTitle;
    protected String mMessage;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle args = getArguments();
        // Only empty fields are filled, so a value a subclass set before onCreate is kept over the
        // argument, such as one from ProgressDialogFragment.setMessage.
        if (TextUtils.isEmpty(mMessage)) {
            mMessage = args != null && args.get(MESSAGE_KEY) != null ? args.getString(MESSAGE_KEY) : "";
        }

        if (TextUtils.isEmpty(mTitle)) {
            mTitle = args != null && args.get(TITLE_KEY) != null ? args.getString(TITLE_KEY) : "";
        }
    }

    protected static Bundle createArgs(String title, String message) {
        Bundle args = new Bundle();
        args.putString(TITLE_KEY, title);
        args.putString(MESSAGE_KEY, message);
        return args;
    }
}
