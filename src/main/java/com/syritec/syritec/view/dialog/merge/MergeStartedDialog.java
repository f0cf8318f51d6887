/*
 * Tells the user that a merge has begun, or that the given account name was not found, based on
 * two values the factory puts in the arguments. onCreateView formats the matching string with the
 * name and sets the message with that name in the typeface from index 1. The OK button only
 * dismisses.
 */
package com.syritec.syritec.view.dialog.merge;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.syritec.syritec.R;
import com.syritec.syritec.view.util.TypefaceManager;
import com.syritec.syritec.view.widget.CustomTypefaceSpan;

public class MergeStartedDialog extends DialogFragment {

    private static final String INSTAGRAM_USERNAME = "instagram_user_name_key";
    private static final String IS_USER_FOUND_KEY = "is_user_found_key";

    public static MergeStartedDialog create(boolean isUserFound, String instagramName){
        MergeStartedDialog dialog = new MergeStartedDialog();
        Bundle bundle = new Bundle();
        bundle.putBoolean(IS_USER_FOUND_KEY, isUserFound);
        bundle.putString(INSTAGRAM_USERNAME, instagramName);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_merge_started, container, false);

        // Without arguments, the message view keeps whatever text the layout defines.
        if(getArguments() != null){
            String instagramName = getArguments().getString(INSTAGRAM_USERNAME);
            // A missing flag reads as false, so the not-found message is chosen.
            boolean isUserFound = getArguments().getBoolean(IS_USER_FOUND_KEY);

            TextView tvMessage = view.findViewById(R.id.tvMessage);
            String message = isUserFound ? getString(R.string.dialog_message_merge_started_success, instagramName) : getString(R.string.dialog_message_merge_started_notfound, instagramName);

            // Both strings take the name, but tvMessage is updated only inside this branch; with a
            // null name the layout text stays.
            if(instagramName != null){
                // Highlight the user name inside the message
                int start = message.lastIndexOf(instagramName);
                int end = start + instagramName.length();

                SpannableString spannableString = new SpannableString(message);
                Typeface typeface = TypefaceManager.obtainTypeface(getContext(), 1);
                spannableString.setSpan(new CustomTypefaceSpan(typeface), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                tvMessage.setText(spannableString);
            }
        }

        view.findViewById(R.id.btnOk).setOnClickListener(v -> MergeStartedDialog.this.dismiss());

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so the width also holds after the dialog is shown again.
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }
}
