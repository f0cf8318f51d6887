/*
 * A horizontal two-tab switch that keeps the selected tab in selectedTab and restyles both halves
 * on each change. On a click, the listener is notified first and told whether the clicked tab was
 * already selected; only then is the selection applied. selectFollowing and selectExplore can also
 * be called from outside, and those calls do not notify the listener. init applies the starting
 * state, which is following because selectedTab starts at 0.
 */
package com.syritec.syritec.view.widget.feed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.syritec.syritec.R;
import com.syritec.syritec.view.widget.WorkSansTextView;

public class TopTabBarView extends LinearLayout {

    public interface TopBarListener {
        public void onTabClick(int tabID, boolean isAlreadySelected);
    }

    private TopBarListener listener;
    private int selectedTab = 0; //0 = following, 1 = explore
    WorkSansTextView tvExplore, tvFollowing;
    LinearLayout llLeft, llRight;

    public TopTabBarView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        this.setOrientation(HORIZONTAL);
        this.setGravity(Gravity.CENTER);
        // The inflated children are attached to this LinearLayout, so the orientation and gravity
        // set above lay them out.
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.layout_feed_tab, this, true);

        // Find tab views
        tvExplore = findViewById(R.id.tvExploreTopTab);
        tvFollowing = findViewById(R.id.tvFollowingTopTab);
        llLeft = findViewById(R.id.llLeftTopTab);
        llRight = findViewById(R.id.llRightTopTab);

        tvExplore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // The check runs before selectExplore changes selectedTab. With following
                    // selected, a first tap on explore reports onTabClick(1, false) and a second
                    // tap reports onTabClick(1, true).
                    if (selectedTab == 1)
                        listener.onTabClick(1, true);
                    else
                        listener.onTabClick(1, false);
                }
                // The selection is applied even when this tab is already selected, so a repeat tap
                // just reapplies the same styling.
                selectExplore();
            }
        });
        tvFollowing.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null){
                    // Mirrors the explore handler: following reports tab ID 0, and true only when
                    // following was already selected.
                    if(selectedTab == 0)
                        listener.onTabClick(0, true);
                    else
                        listener.onTabClick(0, false);
                }
                selectFollowing();
            }
        });

        // Must run after the four views are found, because select and unselect touch all of them.
        init();
    }

    /**
     * Set tab click listener
     * @param listener listener notified on tab clicks
     */
    public void setListener(TopBarListener listener){
        this.listener = listener;
    }

    /**
     * Apply the selection state of the current tab when the view is created
     */
    private void init() {
        if(selectedTab != 0)
            selectExplore();
        else
            selectFollowing();
    }

    /**
     * Get current selected tab
     * @return id of selected tab (0=following, 1=explore)
     */
    public int getCurrentTab(){
        return selectedTab;
    }

    /**
     * Gives the tab's container the selected background and inverts the text colors. unselect
     * applies the reverse pair, so each tab always shows one of exactly two styles.
     */
    private void select(LinearLayout button, WorkSansTextView textView){
        button.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_top_tab_selected));
        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.toolbar_white_text_color));
        textView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
    }

    private void unselect(LinearLayout button, WorkSansTextView textView){
        button.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_top_tab_notselected));
        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        textView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.toolbar_white_text_color));
    }

    public void selectFollowing(){
        // The field is updated before restyling, so getCurrentTab matches what is drawn once the
        // call returns.
        selectedTab = 0;
        select(llLeft, tvFollowing);
        unselect(llRight, tvExplore);
    }

    public void selectExplore(){
        selectedTab = 1;
        unselect(llLeft, tvFollowing);
        select(llRight, tvExplore);
    }

}
