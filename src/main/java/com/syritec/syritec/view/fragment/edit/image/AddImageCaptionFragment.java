/*
 * Edits an image caption in one text field and reports to the host activity through
 * AddCaptionFragmentListener, which is captured in onAttach and cleared in onDetach. Pressing the
 * keyboard's Done action sends onActionDone. Every onStop hides the keyboard and sends the trimmed
 * text through onCaptionAdded. The text shown comes from setCaption, so the host has to call it
 * before the view is created.
 */
package com.syritec.syritec.view.fragment.edit.image;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syritec.syritec.R;

public class AddImageCaptionFragment extends Fragment {

    /**
     * Argument key for initial caption text; onViewCreated reads it with an empty-string default.
     */
    public final static String CAPTION_TITLE_KEY = "caption_title_key";

    @BindView(R.id.et_image_caption)
    protected EditText mCaptionEditText;

    /**
     * Host callback; it is non-null only between onAttach and onDetach, so both notify methods
     * check it first.
     */
    private AddCaptionFragmentListener mAddCaptionFragmentListener;

    /**
     * Value from setCaption; it stays null until that is called.
     */
    private String mCaption;
    private String captionTitleText;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any host that does not implement the listener fails at attach time with
        // IllegalStateException.
        if (context instanceof AddCaptionFragmentListener) {
            mAddCaptionFragmentListener = (AddCaptionFragmentListener) context;
        } else {
            throw new IllegalStateException("Caller activity should implement " + AddCaptionFragmentListener.class.getSimpleName() + " interface");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that callbacks arriving after detach are dropped by the null checks.
        mAddCaptionFragmentListener = null;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_add_image_caption, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The EditText field is null until this binding runs, so it must come before any use of
        // mCaptionEditText below.
        ButterKnife.bind(this, view);
        if(getArguments() != null){
            captionTitleText = getArguments().getString(CAPTION_TITLE_KEY, "");
            mCaptionEditText.setText(captionTitleText);
        }
        mCaptionEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only Done is consumed; returning false for other actions leaves them to the
                // EditText's default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    notifyActionDone();
                    return true;
                }
                return false;
            }
        });
        // This runs after the argument text, so it replaces it with the caption that
        // EditImageActivity hands over through setCaption.
        mCaptionEditText.setText(mCaption);
    }

    @Override
    public void onStop() {
        super.onStop();
        // The keyboard is hidden here because onResume shows it with SHOW_FORCED, which keeps it
        // open until it is explicitly hidden.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mCaptionEditText.getWindowToken(), 0);
        // This runs on every stop, including when the app goes to the background, so the host can
        // receive the caption more than once.
        notifyCaptionAdded();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The field gets focus first so that showSoftInput has a focused editor to open the
        // keyboard for.
        mCaptionEditText.requestFocus();
        InputMethodManager mgr = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        mgr.showSoftInput(mCaptionEditText, InputMethodManager.SHOW_FORCED);
    }

    /**
     * This only stores the value, which reaches the field in onViewCreated; a call after the view
     * exists does not change the displayed text.
     */
    public void setCaption(String caption) {
        mCaption = caption;
    }

    private void notifyActionDone() {
        if (mAddCaptionFragmentListener != null) {
            mAddCaptionFragmentListener.onActionDone();
        }
    }

    private void notifyCaptionAdded() {
        if (mAddCaptionFragmentListener != null) {
            // The text is trimmed, so a caption made only of spaces is reported as an empty
            // string.
            mAddCaptionFragmentListener.onCaptionAdded(mCaptionEditText.getText().toString().trim());
        }
    }

    public interface AddCaptionFragmentListener {
        void onActionDone();
        void onCaptionAdded(String caption);
    }
}
