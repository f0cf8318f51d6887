/*
 * Wraps the platform DatePickerDialog in a fragment. create stores the starting time, and
 * optionally the bounds, as longs in the arguments. onCreate splits the starting time into year,
 * month and day and reads the bounds, using -1 when they are absent. onCreateDialog builds the
 * picker from those values and applies the limits.
 */
package com.syritec.syritec.view.dialog;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.Date;

public class DatePickerDialogFragment extends DialogFragment {

    private static final String MAX_DATE_KEY = "MAX_DATE_KEY";
    private static final String MIN_DATE_KEY = "MIN_DATE_KEY";
    private static final String CURRENT_DATE_KEY = "CURRENT_DATE_KEY";

    private int mDay;
    private int mMonth;
    private int mYear;
    /**
     * Both bounds stay -1 when the one-argument create was used.
     */
    private long mMaxDateInMillis;
    private long mMinDateInMillis;
    /**
     * The reference is weak, so once no other object keeps the listener it can be collected, and
     * the dialog is then built with no listener.
     */
    private WeakReference<DatePickerDialog.OnDateSetListener> mListener;

    public static DatePickerDialogFragment create(long timeInMillis){
        DatePickerDialogFragment dialogFragment = new DatePickerDialogFragment();
        Bundle args = new Bundle();
        args.putLong(CURRENT_DATE_KEY, timeInMillis);
        dialogFragment.setArguments(args);
        return dialogFragment;
    }

    public static DatePickerDialogFragment create(long timeInMillis, long minDateInMillis, long maxDateInMillis){
        DatePickerDialogFragment dialogFragment = new DatePickerDialogFragment();
        Bundle args = new Bundle();
        args.putLong(CURRENT_DATE_KEY, timeInMillis);
        args.putLong(MAX_DATE_KEY, maxDateInMillis);
        args.putLong(MIN_DATE_KEY, minDateInMillis);
        dialogFragment.setArguments(args);
        return dialogFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //set cache in year month day
        Calendar calendar = Calendar.getInstance();
        // Assumes the arguments exist, which holds only when the fragment was made through create.
        // Calendar.MONTH is zero-based, the same scheme DatePickerDialog expects.
        calendar.setTime(new Date(getArguments().getLong(CURRENT_DATE_KEY)));
        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH);
        mDay = calendar.get(Calendar.DAY_OF_MONTH);
        mMaxDateInMillis = getArguments().getLong(MAX_DATE_KEY, -1);
        mMinDateInMillis = getArguments().getLong(MIN_DATE_KEY, -1);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        DatePickerDialog.OnDateSetListener listener;
        if (mListener != null) {
            listener= mListener.get();
        } else listener = null;

        DatePickerDialog dialog = new DatePickerDialog(getActivity(), listener, mYear, mMonth, mDay);
        // Without an explicit maximum the picker stops at today: the current time is moved to
        // 23:59 of the current day. A call at 10:15, for example, caps selection at 23:59 today.
        if (mMaxDateInMillis == -1) {
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, 23);
            calendar.set(Calendar.MINUTE, 59);
            dialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
        } else {
            dialog.getDatePicker().setMaxDate(mMaxDateInMillis);
        }
        // Without a minimum, the picker keeps its own lower limit.
        if (mMinDateInMillis != -1) {
            dialog.getDatePicker().setMinDate(mMinDateInMillis);
        }
        return dialog;
    }

    public DatePickerDialogFragment setOnDateSetListener(DatePickerDialog.OnDateSetListener listener) {
        mListener = new WeakReference<DatePickerDialog.OnDateSetListener>(listener);
        return this;
    }

}
