/*
 * A compound view that inflates the filter button layout into itself and passes taps on its two
 * text views to an optional listener. Tapping near-me also hides the whole view. Tapping filters
 * leaves the view shown.
 */
package com.syritec.syritec.view.widget.feed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.syritec.syritec.R;
import com.syritec.syritec.view.widget.WorkSansTextView;

public class FilterButton extends FrameLayout{

    public interface OnFilterButtonClickListener{
        void onNearMeClick();
        void onFiltersClick();
    }

    private OnFilterButtonClickListener listener;
    private WorkSansTextView tvNearMe;
    private WorkSansTextView tvFilter;

    public FilterButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        // The layout is attached to this FrameLayout, so its children become direct children and
        // the findViewById calls below can find them; inflation must therefore happen before those
        // lookups.
        LayoutInflater
                .from(context)
                .inflate(R.layout.layout_filter_btn, this, true);

        this.tvNearMe = (WorkSansTextView)findViewById(R.id.tvNearMe);
        this.tvFilter = (WorkSansTextView)findViewById(R.id.tvFilters);

        tvNearMe.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // A listener may not be set yet. Without one the tap is ignored here, but the view
                // below still hides.
                if(listener != null){
                    listener.onNearMeClick();
                }
                // The view hides after the listener has been notified, and it hides whether or not
                // a listener exists.
                FilterButton.this.setVisibility(GONE);
            }
        });

        tvFilter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener != null){
                    listener.onFiltersClick();
                }
            }
        });

    }

    /**
     * Replaces any earlier listener. Passing null turns off both callbacks.
     */
    public void setListener(OnFilterButtonClickListener listener) {
        this.listener = listener;
    }


}
