/*
 * Presents a star rating prompt as an AlertDialog with a custom view and title, and routes the
 * user's choice to an OnRateDialogClickListener. onCreateDialog builds the dialog with a
 * placeholder Rate handler, and onStart, which runs after the dialog is shown, swaps in the real
 * handler. Rate with a zero score keeps the dialog open and briefly pulses both the rating bar and
 * the whole window. A positive score is passed on and the dialog closes, and Later reports the
 * choice and dismisses.
 */
package com.syritec.syritec.view.dialog.rate;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.BounceInterpolator;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.syritec.syritec.R;
import com.syritec.syritec.view.widget.CustomRatingBar;

/**
 * Rating prompt built on an AlertDialog. Both buttons skip the listener when it is null, so
 * withItemSelectedListener should be called before the dialog is shown.
 */
public class RateAppDialog extends DialogFragment {

    private OnRateDialogClickListener mOnItemSelectedListener;

    private CustomRatingBar rbRating;
    private LinearLayout llContainer;
    View view;


    /**
     * Fragments are recreated through a public no-argument constructor, so this one must stay;
     * create is the intended factory.
     */
    public RateAppDialog() {

    }

    public static RateAppDialog create() {
        RateAppDialog dialog = new RateAppDialog();
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // Inflated with a null parent because the AlertDialog holds the view once it is passed to
        // setView.
        view = inflater.inflate(R.layout.dialog_rate_app, null);

        llContainer = view.findViewById(R.id.llDialogContainer);
        rbRating = view.findViewById(R.id.rbRating);

        builder.setView(view);
        builder.setCustomTitle(inflater.inflate(R.layout.layout_rate_dialog_title,null));
        // Later notifies the listener before dismissing. The button labels are fixed strings
        // rather than resources.
        builder.setNegativeButton("Later", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (mOnItemSelectedListener != null) mOnItemSelectedListener.onLaterClick();
                RateAppDialog.this.dismiss();
            }
        });
        // The real click handler is set in onStart so the dialog is not dismissed automatically
        builder.setPositiveButton("Rate", (dialogInterface, i) -> {

        });

        Dialog dialog = builder.create();
        // Replaces the default window background with a plain color drawable built from the dialog
        // background color resource.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getContext(), R.color.rate_syritec_dialog_bg)));
        return dialog;
    }

    @Override
    public void onStart() {
        // super.onStart shows the dialog, which creates its buttons; getButton would return null
        // before this call.
        super.onStart();
        AlertDialog dialog = (AlertDialog) getDialog();
        if (dialog != null) {
            // The button's own listener replaces the builder's, so dismissal happens only in the
            // positive-score branch below.
            Button positiveButton = dialog.getButton(Dialog.BUTTON_POSITIVE);
            positiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A score above zero is required; with 0, the click runs the pulse instead of
                    // reporting.
                    if (rbRating.getScore() > 0f){
                        if (mOnItemSelectedListener != null) mOnItemSelectedListener.onRateClick(rbRating.getScore());
                        RateAppDialog.this.dismiss();
                    }else{
                        // The rating bar grows to 120% over 130 ms, then its end callback brings
                        // it back to 100% over another 130 ms, about 260 ms in total.
                        ViewPropertyAnimator animateRatingIn = rbRating.animate();
                        animateRatingIn.setInterpolator(new BounceInterpolator());
                        animateRatingIn.scaleX(1.2f);
                        animateRatingIn.scaleY(1.2f);
                        animateRatingIn.setDuration(130);
                        animateRatingIn.setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                // A view keeps one ViewPropertyAnimator instance, so a listener
                                // left attached would fire again at the end of later animations on
                                // this view; clearing it prevents that.
                                animateRatingIn.setListener(null);
                                ViewPropertyAnimator animateRatingOut = rbRating.animate();
                                animateRatingOut.setInterpolator(new BounceInterpolator());
                                animateRatingOut.scaleX(1f);
                                animateRatingOut.scaleY(1f);
                                animateRatingOut.setDuration(130);
                                animateRatingOut.setListener(new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        super.onAnimationEnd(animation);
                                        animateRatingOut.setListener(null);
                                    }
                                });
                                animateRatingOut.start();
                            }
                        });
                        animateRatingIn.start();


                        // The window's decor view pulses at the same time: 100 ms up to 120% and
                        // 100 ms back, slightly faster than the rating bar.
                        ViewPropertyAnimator animateDialogIn = getDialog().getWindow().getDecorView().animate();
                        animateDialogIn.setInterpolator(new AccelerateDecelerateInterpolator());
                        animateDialogIn.scaleX(1.2f);
                        animateDialogIn.scaleY(1.2f);
                        animateDialogIn.setDuration(100);
                        animateDialogIn.setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                animateDialogIn.setListener(null);
                                // The dialog may be dismissed during the first 100 ms, so
                                // getDialog is checked before scaling back.
                                if (getDialog() != null) {
                                    ViewPropertyAnimator animateDialogOut = getDialog().getWindow().getDecorView().animate();
                                    animateDialogOut.setInterpolator(new BounceInterpolator());
                                    animateDialogOut.scaleX(1f);
                                    animateDialogOut.scaleY(1f);
                                    animateDialogOut.setDuration(100);
                                    animateDialogOut.setListener(new AnimatorListenerAdapter() {
                                        @Override
                                        public void onAnimationEnd(Animator animation) {
                                            super.onAnimationEnd(animation);
                                            animateDialogOut.setListener(null);
                                        }
                                    });
                                    animateDialogOut.start();
                                }

                            }
                        });
                        animateDialogIn.start();
                    }

                }
            });
        }
    }

    /**
     * Returns this so the call can be chained after create(). The listener is not stored in the
     * arguments, so it is lost when the fragment is recreated.
     */
    public RateAppDialog withItemSelectedListener(OnRateDialogClickListener onRateListener) {
        this.mOnItemSelectedListener = onRateListener;
        return this;
    }

    /**
     * onRateClick receives the positive score read from the rating bar; onLaterClick takes no
     * data.
     */
    public interface OnRateDialogClickListener {
        void onRateClick(float rate);
        void onLaterClick();
    }
}
