/*
 * Shows a full-screen informational dialog whose five text blocks come from the layout, each
 * restyled with one typeface span over a fixed character range. onCreateView inflates the layout,
 * wires the close control and caches the five text views, and onViewCreated then restyles them
 * through setupSpan, so the fields are valid only after onCreateView has run.
 */
package com.syritec.syritec.view.dialog.merge;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.syritec.syritec.R;
import com.syritec.syritec.view.util.TypefaceManager;
import com.syritec.syritec.view.widget.CustomTypefaceSpan;
import com.syritec.syritec.view.widget.WorkSansTextView;

public class InstagramInfoDialog extends DialogFragment {

    private WorkSansTextView tv1, tv2, tv3, tv4, tv5;

    public static InstagramInfoDialog create(){
        InstagramInfoDialog dialog = new InstagramInfoDialog();
        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_instagram_info, container, false);

        view.findViewById(R.id.tvClose).setOnClickListener(v -> InstagramInfoDialog.this.dismiss());

        tv1 = view.findViewById(R.id.textView1);
        tv2 = view.findViewById(R.id.textView2);
        tv3 = view.findViewById(R.id.textView3);
        tv4 = view.findViewById(R.id.textView4);
        tv5 = view.findViewById(R.id.textView5);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Offsets are character positions in each view's layout text, with the end exclusive. The
        // end must not exceed that text's length (tv1 needs at least 96 characters), or setSpan
        // throws IndexOutOfBoundsException.
        setupSpan(tv1, 22,96,12);
        setupSpan(tv2, 0,80,1);
        setupSpan(tv3, 0,31,1);
        setupSpan(tv4, 42,67,1);
        setupSpan(tv5, 68,93,7);
    }

    /**
     * Copies the view's current text, including any spans already on it, into a SpannableString. A
     * second call therefore adds another span rather than replacing the first; the typeface is
     * looked up by index in TypefaceManager.
     */
    private void setupSpan(WorkSansTextView textView, int start, int end, int typeFaceIndex){
        SpannableString spannableString1 = new SpannableString(textView.getText());
        spannableString1.setSpan(new CustomTypefaceSpan(TypefaceManager.obtainTypeface(getContext(), typeFaceIndex)), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        textView.setText(spannableString1);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run here, before the dialog is built, for the style and theme to take
        // effect.
        int style = DialogFragment.STYLE_NO_FRAME;
        int theme = R.style.FullScreenDialog;
        setStyle(style, theme);
    }
}
