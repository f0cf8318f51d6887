/*
 * Shows a dialog for picking a search radius in miles, with a text field and a seek bar kept in
 * step with each other. Typing moves the bar through a text watcher, and dragging the bar rewrites
 * the text. Releasing the bar or pressing done sends the bar's value, in meters, to the profile
 * API. The returned profile becomes the current profile and is shown again. The bar's maximum
 * comes from the current profile's max radius, and dismissing the dialog reports RESULT_OK to the
 * target fragment if one is set.
 */
package com.syritec.syritec.view.fragment.explore;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.fragment.app.DialogFragment;

import com.syritec.syritec.R;
import com.syritec.syritec.model.dto.Profile;
import com.syritec.syritec.presenter.subscriber.BaseSubscriber;
import com.syritec.syritec.util.ApplicationState;
import com.syritec.syritec.util.LocationUtils;
import com.syritec.syritec.view.util.TypefaceManager;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ExploreRadiusDialog extends DialogFragment {
    private AppCompatEditText etRadius;
    private AppCompatSeekBar sbRadius;

    /**
     * Seek bar maximum in whole miles. It is set in onCreateDialog before setupViews runs, because
     * setupViews passes it to setMax.
     */
    private int MAX_RADIUS;
    /**
     * True after a user drag on the seek bar, false after typing or the done action.
     */
    boolean isFromSeeker=false;

    /**
     * Takes no arguments; the dialog reads its radius values from ApplicationState when it is
     * created.
     */
    public static ExploreRadiusDialog newInstance() {
        return new ExploreRadiusDialog();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View cutomView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_explore_radius, null);
        etRadius = (AppCompatEditText) cutomView.findViewById(R.id.etRadius);
        sbRadius = (AppCompatSeekBar) cutomView.findViewById(R.id.sbRadius);
        builder.setView(cutomView);
        // Meters are converted to miles and rounded to the nearest whole mile, so a max that
        // converts to 24.6 miles gives a maximum of 25.
        MAX_RADIUS = (int) Math.round(LocationUtils.metersToMiles(ApplicationState.getCurrentProfile().getMaxRadius()));
        // Must run after both views are found and MAX_RADIUS is set.
        setupViews();

        return builder.create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        // Runs only if a target fragment was set. RESULT_OK is sent on every dismiss, with the
        // activity's own intent as the data, whether or not the radius changed.
        if (getTargetFragment() != null) {
            getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, getActivity().getIntent());
        }
    }

    private void setupViews() {
        etRadius.setTypeface(TypefaceManager.obtainTypeface(getActivity(), 6));
        // Set before the initial setText at the end of this method, so the watcher's setProgress
        // is clamped against this max and not the default of 100.
        sbRadius.setMax(MAX_RADIUS);
        etRadius.setFocusable(true);


        etRadius.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    isFromSeeker = false;

                    if (etRadius.getText().toString().isEmpty()) {
                        etRadius.setText("0.6");
                        etRadius.setSelection(etRadius.getText().length());
                    }

                    // The value sent is the seek bar position, not the text, so the watcher's
                    // mapping decides what is saved. Position 0 is sent as 0.6 miles.
                    updateProfileRadiusAndVisibility(sbRadius.getProgress() == 0 ? 0.6 : sbRadius.getProgress());
                }
                // Returning false leaves the action unconsumed, so the keyboard's default handling
                // still runs.
                return false;
            }
        });


        etRadius.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // This also runs for text set by the seek bar listener, just after that listener
                // set the flag to true.
                isFromSeeker = false;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Maps text to a seek bar position. "0.6" becomes 0, a whole number becomes that
            // position, and a decimal such as "1.5", text that is no number yet such as "." or an
            // empty field becomes 0. SeekBar clamps values above the max to the max.
            @Override
            public void afterTextChanged(Editable s) {
                int progress = 0;

                if (s.length() > 0) {
                    try {
                        // the 0.6 mile minimum sits at seek bar position 0
                        if (Double.valueOf(s.toString()) == 0.6) {
                            sbRadius.setProgress(0);
                        } else {
                            // Integer.valueOf throws on "1.5", which is caught below. If the
                            // number is above MAX_RADIUS the bar clamps but the text is not
                            // rewritten, so with a max of 25, typing "30" leaves "30" shown with
                            // the bar at 25.
                            progress = Integer.valueOf(s.toString());
                            // A setProgress call made from code reports fromUser as false, so the
                            // seek bar listener does not write back into the field.
                            sbRadius.setProgress(progress);
                        }
                    } catch (NumberFormatException ex) {
                        sbRadius.setProgress(0);
                    }
                } else {
                    sbRadius.setProgress(0);
                }
            }
        });

        sbRadius.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The check skips changes made from code, such as those from the text watcher,
                // which keeps text and bar from updating each other in a loop.
                if (fromUser) {


                    isFromSeeker = true;

                    if (progress == 0) {
                        // Setting the text runs the watcher, which maps "0.6" back to position 0,
                        // so the bar stays where the user left it; the selection puts the cursor
                        // after the text.
                        etRadius.setText("0.6");
                        etRadius.setSelection(etRadius.getText().length());
                    } else {
                        etRadius.setText(String.valueOf(progress));
                        etRadius.setSelection(etRadius.getText().length());
                    }


                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The radius is sent once per drag, when the finger lifts, not on every step;
                // position 12 sends 12.0 miles.
                double progress = seekBar.getProgress() == 0 ? 0.6 : seekBar.getProgress();
                updateProfileRadiusAndVisibility(progress);
            }
        });
        // 965 meters is the 0.6 mile minimum radius
        if (ApplicationState.getCurrentProfile().getRadius() == 965) {
            // Setting the text runs the watcher, which then positions the seek bar to match.
            etRadius.setText("0.6");
            etRadius.setSelection(etRadius.getText().length());
        } else {
            // A radius that converts to 9.6 miles is shown as "10", and the watcher puts the bar
            // at 10.
            etRadius.setText(String.valueOf(Math.round(LocationUtils.metersToMiles(
                    ApplicationState.getCurrentProfile().getRadius()))));
            etRadius.setSelection(etRadius.getText().length());
        }

    }

    /**
     * Refreshes the field only while the dialog is visible; the watcher then moves the bar.
     */
    public void showProfile(Profile profile) {
        if (isVisible()) {
            if (profile.getRadius() == 965) {
                etRadius.setText("0.6");
                etRadius.setSelection(etRadius.getText().length());
            } else {
                etRadius.setText(String.valueOf(Math.round(LocationUtils.metersToMiles(
                        profile.getRadius()))));
                etRadius.setSelection(etRadius.getText().length());
            }
        }
    }

    /**
     * The body is the radius as plain text in whole meters, with the converted value truncated by
     * intValue.
     */
    public void updateProfileRadiusAndVisibility(Double miles) {
        // 249 miles is sent as a fixed 400000 meters
        RequestBody radius = RequestBody.create(
                MediaType.parse("text/plain"),
                String.valueOf(miles == 249 ? 400000 : LocationUtils.milesToMeters(miles).intValue()));
        // The request runs on a new thread, and results come back on the main thread so onNext can
        // update the views.
        ApplicationState.getApiManager().getProfileApiService().updateProfileRadiusAndVisibility(radius, null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new BaseSubscriber<Profile>(null) {
                    @Override
                    public void onNext(Profile profile) {
                        super.onNext(profile);
                        // The server's profile is stored before it is shown, so a later dialog
                        // reads the updated radius and max.
                        ApplicationState.setCurrentProfile(profile);
                        showProfile(profile);
                    }
                });
    }


}
