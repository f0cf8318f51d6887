/*
 * Shows a full-theme, title-less dialog built from a custom layout whose two text views are bound
 * by ButterKnife. onCreateDialog inflates the layout and binds the views. It wires the "got it"
 * view to dismiss the dialog and then call the caller's listener. It fills the coins text with a
 * styled span and an inline image, and onDestroyView releases the binding.
 */
package com.syritec.syritec.view.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.syritec.syritec.R;
import com.syritec.syritec.view.util.TypefaceManager;
import com.syritec.syritec.view.widget.CustomTypefaceSpan;
import com.syritec.syritec.view.widget.WorkSansTextView;

public class GongratulationPopup extends DialogFragment {

    @BindView(R.id.tvCongrtPopupCoins)
    WorkSansTextView tvCongratPopupCoins;
    @BindView(R.id.tvCongratGotIt)
    WorkSansTextView tvCongratGotIt;
    private View.OnClickListener onGotItClickListener;

    private Unbinder binder;

    public static GongratulationPopup create() {
        return new GongratulationPopup();
    }

    /**
     * Returns this so that creation and listener setup can be chained. The listener is a plain
     * field and is not kept in the arguments.
     */
    public GongratulationPopup withItemSelectedListener(View.OnClickListener onGotItClickListener) {
        this.onGotItClickListener = onGotItClickListener;
        return this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AppTheme);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.dialog_first_post_congrat, null, false);
        // Binding must come before the views are used below, since the annotated fields stay null
        // until then.
        binder = ButterKnife.bind(this, view);
        tvCongratGotIt.setOnClickListener(view1 -> {
            dismiss();
            if (onGotItClickListener != null) {
                onGotItClickListener.onClick(view1);
            }
        });

        String message = getString(R.string.congrat_popup_coins_message);
        SpannableString spannable = new SpannableString(message);
        // The spans use fixed character positions: 8 to 22 for the typeface and 23 to 24 for the
        // coin image. The string resource must therefore be at least 24 characters long, or
        // setSpan throws, and changing the text means moving these indexes.
        spannable.setSpan(new CustomTypefaceSpan(TypefaceManager.obtainTypeface(getContext(), 1)), 8, 22, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannable.setSpan(new ImageSpan(getContext(),R.drawable.new_syritec_coins),23,24,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvCongratPopupCoins.setText(spannable);
        builder.setView(view);
        return builder.create();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Covers the case where the dialog was never built, so that no binding exists.
        if (binder != null) {
            binder.unbind();
        }
    }
}
