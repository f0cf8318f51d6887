/*
 * Wraps the platform TimePickerDialog in a fragment. create stores a start time in the arguments.
 * onCreateDialog opens the picker at that time's hour and minute in the device time zone, with the
 * listener from setOnTimeSetListener.
 */
package com.syritec.syritec.view.dialog;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.Date;

public class TimePickerDialogFragment extends DialogFragment {

    public static final String TIME_PICKER_START_TIME_KEY = "time_picker_start_time_key";

    /**
     * The reference is weak, so a listener that nothing else keeps can be collected, and the
     * picker is then built without one.
     */
    private WeakReference<TimePickerDialog.OnTimeSetListener> mListener;

    public static TimePickerDialogFragment create (long time) {
        TimePickerDialogFragment dialog = new TimePickerDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putLong(TIME_PICKER_START_TIME_KEY, time);
        dialog.setArguments(bundle);
        return dialog;
    }

    public TimePickerDialogFragment setOnTimeSetListener(TimePickerDialog.OnTimeSetListener listener) {
        mListener = new WeakReference<TimePickerDialog.OnTimeSetListener>(listener);
        return this;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        TimePickerDialog.OnTimeSetListener listener = null;
        if (mListener != null) {
            listener  = mListener.get();
        }
        //get start time
        Calendar calendar = Calendar.getInstance();
        // A missing key reads as 0, the epoch, shown in local time.
        calendar.setTime(new Date(getArguments().getLong(TIME_PICKER_START_TIME_KEY)));
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);

        // Passing false selects the 12-hour layout.
        return new TimePickerDialog(getContext(), listener, hour, minute, false);
    }
}
