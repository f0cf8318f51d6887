/*
 * Reports the outcome of a merge. The factory stores a success flag and an optional account name
 * in the arguments, and onCreateView reads them to pick the symbol, title and message, setting the
 * name in a different typeface inside the success message. A missing flag defaults to success.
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

public class MergeResultDialog extends DialogFragment {

    private static final String IS_SUCCESS_KEY = "is_success_key";
    private static final String INSTAGRAM_USERNAME = "instagram_user_name_key";

    /**
     * Without a name, the success message is shown with no highlighting.
     */
    public static MergeResultDialog create(boolean isSuccess){
        return create(isSuccess, null);
    }

    public static MergeResultDialog create(boolean isSuccess, String instagramName){
        MergeResultDialog dialog = new MergeResultDialog();
        Bundle bundle = new Bundle();
        bundle.putBoolean(IS_SUCCESS_KEY, isSuccess);
        bundle.putString(INSTAGRAM_USERNAME, instagramName);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_merge_result, container, false);

        boolean isSuccess = true;
        if(getArguments() != null){
            isSuccess = getArguments().getBoolean(IS_SUCCESS_KEY, true);
        }
        ((TextView)view.findViewById(R.id.tvSuccess)).setText(isSuccess ? "\uD83D\uDC4D" : "\uD83D\uDC4E\uD83C\uDFFE");

        TextView tvMessage = view.findViewById(R.id.tvMessage);
        String instagramName = getArguments().getString(INSTAGRAM_USERNAME);
        // Only the success string is formatted with the name; the failure string takes no format
        // arguments.
        String message = isSuccess ? getString(R.string.dialog_message_merge_success, instagramName) : getString(R.string.dialog_message_merge_failed);

        if(isSuccess && instagramName != null){
            // Highlight the user name inside the message
            int start = message.lastIndexOf(instagramName);
            int end = start + instagramName.length();

            SpannableString spannableString = new SpannableString(message);
            // Typeface index 1 is the same one MergeStartedDialog uses for its highlighted name.
            Typeface typeface = TypefaceManager.obtainTypeface(getContext(), 1);
            spannableString.setSpan(new CustomTypefaceSpan(typeface), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            tvMessage.setText(spannableString);
        } else {
            tvMessage.setText(message);
        }

        ((TextView)view.findViewById(R.id.tvTitle)).setText(isSuccess ? R.string.dialog_title_merge_success : R.string.dialog_title_merge_failed);

        view.findViewById(R.id.btnOk).setOnClickListener(v -> MergeResultDialog.this.dismiss());

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Applies the same rule as the other merge dialogs: full screen width, content height.
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }
}
