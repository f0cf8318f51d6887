package com.syritec.syritec.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.syritec.syritec.R;
import com.syritec.syritec.databinding.LayoutSwitchBinding;

/**
 * Two-position switch of the toolbar (layout_switch): a label on each side and a blue oval behind
 * the selected one. Position 0 is the start side, 1 the end side.
 */
public class ViewSwitch extends FrameLayout {

    public interface SwitchStatusListner {
        /**
         * Called when the user moves the switch to the other side; state is the new position.
         */
        void onSwitchStatus(int state);
    }

    private final LayoutSwitchBinding binding;
    private SwitchStatusListner listener;
    private int currentPosition = 0;

    public ViewSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = LayoutSwitchBinding.inflate(LayoutInflater.from(context), this, true);

        binding.textView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onSideClick(Gravity.START);
            }
        });
        binding.textView1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onSideClick(Gravity.END);
            }
        });
        select(Gravity.START);
    }

    public void setOnStatusChangeListener(SwitchStatusListner listener) {
        this.listener = listener;
    }

    /**
     * @return 0 when the start side is selected, 1 for the end side
     */
    public int getCurrentPosition() {
        return currentPosition;
    }

    /**
     * Moves the switch to Gravity.START or Gravity.END. Changing the side from code does not notify
     * the listener.
     */
    public void select(int gravity) {
        currentPosition = gravity == Gravity.END ? 1 : 0;
        LayoutParams params = (LayoutParams) binding.blueOval.getLayoutParams();
        params.gravity = (currentPosition == 0 ? Gravity.START : Gravity.END) | Gravity.CENTER_VERTICAL;
        binding.blueOval.setLayoutParams(params);
        if (currentPosition == 0) {
            markSelected(binding.textView, binding.textView1);
        } else {
            markSelected(binding.textView1, binding.textView);
        }
    }

    /**
     * A tap on the side already selected changes nothing.
     */
    private void onSideClick(int gravity) {
        int position = gravity == Gravity.END ? 1 : 0;
        if (position == currentPosition) {
            return;
        }
        select(gravity);
        if (listener != null) {
            listener.onSwitchStatus(position);
        }
    }

    /**
     * The label over the oval is white, the other one has the toolbar text colour.
     */
    private void markSelected(TextView selected, TextView unselected) {
        selected.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        unselected.setTextColor(ContextCompat.getColor(getContext(), R.color.toolbar_white_text_color));
    }
}
