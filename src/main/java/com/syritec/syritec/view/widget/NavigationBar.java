/*
 * Custom bottom bar with five tabs. It inflates its layout, sends each tab tap to selectTab, keeps
 * one non-camera tab highlighted, and reports every tap to an OnTabSelectedListener. selectTab
 * decides between a reselect and a switch. It then uses updateTabFromActiveToInactive and
 * updateTabFromInactiveToActive to restyle the old and new tabs, and the two lookup methods map a
 * TabPosition value to its icon and title. The Me tab shows a Glide-loaded avatar when avatarUrl
 * is set, and otherwise a two-letter avatar or a default picture. A sticky EventBus event
 * refreshes that URL while the view is attached, and a badge shows the current profile's
 * notification count.
 */
package com.syritec.syritec.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.IntDef;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.syritec.syritec.R;
import com.syritec.syritec.model.dto.Avatar;
import com.syritec.syritec.model.event.EventUpdateProfileAvatar;
import com.syritec.syritec.util.ApplicationState;
import com.syritec.syritec.view.util.NBHelper;
import com.syritec.syritec.view.util.UserUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NavigationBar extends FrameLayout {

    // fields

    private @TabPosition int currentItemIndex = TabPosition.ME;
    private OnTabSelectedListener listener;

    private ImageView feed;
    private ImageView trending;
    private ImageView cam;
    private ImageView activities;
    private RoundedImageView me;

    private LinearLayout flMe;
    private LinearLayout flFeed;
    private LinearLayout flTrending;
    private LinearLayout flCam;
    private FrameLayout flActivites;

    private WorkSansTextView tvFeed;
    private WorkSansTextView tvTrending;
    private WorkSansTextView tvActivities;
    private WorkSansTextView tvMe;
    private WorkSansTextView tvNotifCounter;
    private FrameLayout flMeOverlay;
    private View llNotifCounter;

    /**
     * Empty means no avatar picture is known, which makes both restyle methods fall back to the
     * two-letter avatar for the Me tab; it changes only through setAvatarUrl.
     */
    private String avatarUrl = "";

    // constructors

    public NavigationBar(Context context) {
        this(context, null);
    }

    public NavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Inflated with attachToRoot true, so the layout's views become children of this
        // FrameLayout and the findViewById calls below can resolve them.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.layout_bottom_navigation, this, true);

        this.feed = findViewById(R.id.ivFeedTab);
        this.trending = findViewById(R.id.ivLogTab);
        this.cam = findViewById(R.id.ivCamTab);
        this.activities = findViewById(R.id.ivExploreTab);
        this.me = findViewById(R.id.ivMeTab);

        this.flMe = findViewById(R.id.flMeTab);
        this.flFeed = findViewById(R.id.flFeedTab);
        this.flTrending = findViewById(R.id.flLogTab);
        this.flCam = findViewById(R.id.flCamTab);
        this.flActivites = findViewById(R.id.flExploreTab);

        this.tvFeed = findViewById(R.id.tvFeedTab);
        this.tvTrending = findViewById(R.id.tvLogTab);
        this.tvActivities = findViewById(R.id.tvExploreTab);
        this.tvMe = findViewById(R.id.tvMeTab);
        this.tvNotifCounter = findViewById(R.id.tvNotificationsCount);
        this.flMeOverlay = findViewById(R.id.flMeAvatarOverlay);
        this.llNotifCounter = findViewById(R.id.llCounterNotifContainer);


        // Each tab container forwards its tap to selectTab with its own position; the bar has no
        // other tap handling.
        this.flFeed.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                selectTab(TabPosition.FEED);
            }
        });
        this.flTrending.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                selectTab(TabPosition.TRENDING);
            }
        });
        this.flCam.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                selectTab(TabPosition.CAMERA);
            }
        });

        // The camera icon also gets a listener, so a tap on either the icon or its container
        // reaches selectTab with CAMERA.
        this.cam.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                selectTab(TabPosition.CAMERA);
            }
        });
        this.flActivites.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                selectTab(TabPosition.ACTIVITIES);
            }
        });

        this.flMe.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                selectTab(TabPosition.ME);
            }
        });


        // Initial styling dims the other three non-camera tabs and lights Me, matching the
        // starting currentItemIndex of ME. The camera tab is never restyled. No avatar URL is
        // known yet, so Me starts with the two-letter or default picture.
        updateTabFromActiveToInactive(TabPosition.TRENDING);
        updateTabFromActiveToInactive(TabPosition.ACTIVITIES);
        updateTabFromActiveToInactive(TabPosition.FEED);

        updateTabFromInactiveToActive(TabPosition.ME);

        // The badge reflects the count at construction time; later changes show only when
        // updateActivitiesCounter is called again.
        updateActivitiesCounter();

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The isRegistered guard matters because EventBus throws if the same subscriber registers
        // twice. Registering here delivers any pending sticky avatar event at once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregistering on detach stops the bus from holding this view and delivering events to it
        // while it is off screen.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Sticky, so an avatar change posted while the bar was detached is still applied on the next
     * attach. The event's payload is not read; the URL comes from the current profile's small
     * avatar instead.
     */
    @Subscribe(sticky = true)
    public void onEventAvatarUpdate(EventUpdateProfileAvatar data) {
        // Remove the sticky event so it isn't delivered again on the next registration
        EventBus.getDefault().removeStickyEvent(EventUpdateProfileAvatar.class);
        setAvatarUrl(ApplicationState.getCurrentProfile().getAvatar().getPresentAvatarFromType(Avatar.Type.SMALL));
    }

    /**
     * Stores the URL that both restyle methods reuse for the Me tab, loads it centre-cropped with
     * a white rounded border, then reapplies the active styling of the current tab so that, when
     * Me is current, its title and overlay match the new picture.
     */
    public void setAvatarUrl(String avatarUrl){
        this.avatarUrl = avatarUrl;
        Glide.with(getContext()).load(avatarUrl).centerCrop().into(me);
        me.setBorderColor(ContextCompat.getColor(getContext(), R.color.white));
        me.setBorderWidth(R.dimen.bottom_navigation_me_border);
        me.setCornerRadius(getResources().getDimensionPixelSize(R.dimen.cardview_default_radius));
        updateTabFromInactiveToActive(currentItemIndex);
    }

    /**
     * Shows the badge with the count when it is above zero (a count of 3 shows "3") and hides it
     * for zero or less. With no current profile nothing changes, and the badge keeps its previous
     * visibility.
     */
    public void updateActivitiesCounter() {
        if (ApplicationState.getCurrentProfile() != null) {
            if (ApplicationState.getCurrentProfile().getNotificationCount() > 0) {
                llNotifCounter.setVisibility(VISIBLE);
                tvNotifCounter.setText(String.valueOf(ApplicationState.getCurrentProfile().getNotificationCount()));
            } else {
                llNotifCounter.setVisibility(GONE);
            }
        }

    }

    /**
     * Maps a TabPosition to its icon view; NONE or any other value gives null, which every caller
     * checks.
     */
    private ImageView getImageViewByIndex(int index){
        ImageView view = null;
        switch (index){
            case TabPosition.ME:
                view = me;
                break;
            case TabPosition.FEED:
                view = feed;
                break;
            case TabPosition.TRENDING:
                view = trending;
                break;
            case TabPosition.ACTIVITIES:
                view = activities;
                break;
            case TabPosition.CAMERA:
                view = cam;
                break;
        }
        return view;
    }

    /**
     * Maps a TabPosition to its title; CAMERA has no case here, so CAMERA and NONE give null and
     * only the icon is restyled.
     */
    private WorkSansTextView getTitleByIndex(int index){
        WorkSansTextView view = null;
        switch (index){
            case TabPosition.ME:
                view = tvMe;
                break;
            case TabPosition.FEED:
                view = tvFeed;
                break;
            case TabPosition.TRENDING:
                view = tvTrending;
                break;
            case TabPosition.ACTIVITIES:
                view = tvActivities;
                break;

        }
        return view;
    }

    // public

    public void setListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Reselecting the current tab only notifies the listener with true. Any other tab dims the old
     * tab, lights and records the new one, and notifies with false; CAMERA never changes the
     * highlight or currentItemIndex. Example: with Me current, tapping Feed dims Me, lights Feed,
     * stores 1 and calls onTabSelected(1, false). Tapping the camera then only calls
     * onTabSelected(2, false), and Feed stays lit.
     */
    public void selectTab(@TabPosition int index){
        // The NONE check keeps a NONE request from counting as a reselect when the current value
        // is also NONE.
        if ((index == currentItemIndex) && (currentItemIndex != TabPosition.NONE)){
            if (listener != null){
                listener.onTabSelected(index, true);
            }
        } else {
            // Since currentItemIndex is never set to CAMERA, this check in practice just skips
            // dimming when the camera is tapped.
            if (currentItemIndex != TabPosition.CAMERA && index != TabPosition.CAMERA) {
                updateTabFromActiveToInactive(currentItemIndex);
            }
            if (index != TabPosition.CAMERA) {
                updateTabFromInactiveToActive(index);
                currentItemIndex = index;
            }
            if (listener != null){
                listener.onTabSelected(index, false);
            }
        }
    }



    /**
     * Dims one tab. For Me, the title takes the inactive colour. If an avatar URL is set it is
     * reloaded with the avatar overlay. Otherwise a grey two-letter avatar is used, or the default
     * profile drawable when there is no profile or no drawable, and the overlay is transparent.
     * Other tabs have their icon recoloured through NBHelper, given the active then the inactive
     * colour, and their title, if any, set to inactive.
     */
    private void updateTabFromActiveToInactive(int index){
        if (index == TabPosition.ME){
            tvMe.setTextColor(ContextCompat.getColor(getContext(), R.color.inactive_tab));
            if (!avatarUrl.isEmpty()) {
                me.setBorderColor(ContextCompat.getColor(getContext(), R.color.white));
                me.setBorderWidth(R.dimen.bottom_navigation_me_border);
                Glide.with(getContext()).load(avatarUrl).centerCrop().into(me);
                flMeOverlay.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_nav_bar_avatar_overlay));

            } else if (getImageViewByIndex(index) != null) {
                int colorInt = Color.argb(255, 161, 163, 165);
                Drawable drawableAvatar = null;
                if (ApplicationState.getCurrentProfile() != null){
                    drawableAvatar = UserUtils.getTwoLetterAvatarNavBar(ApplicationState.getCurrentProfile(), getContext().getResources().getDimensionPixelSize(R.dimen.text_size_22dp), getContext().getResources().getDimensionPixelSize(R.dimen.text_size_22dp), colorInt);
                }
                me.setBorderColor(ContextCompat.getColor(getContext(), R.color.white));
                me.setBorderWidth(R.dimen.bottom_navigation_me_border);
                if (drawableAvatar != null){
                    me.setImageDrawable(drawableAvatar);
                } else {
                    me.setImageResource(R.drawable.profile);
                }
                flMeOverlay.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_me_overlay_transparent));
            }
        } else {
            if (getImageViewByIndex(index) != null) {
                NBHelper.updateDrawableColor(getImageViewByIndex(index).getDrawable(), getImageViewByIndex(index), ContextCompat.getColor(getContext(), R.color.active_tab), ContextCompat.getColor(getContext(), R.color.inactive_tab), true);
            }
            if (getTitleByIndex(index) != null) {
                getTitleByIndex(index).setTextColor(ContextCompat.getColor(getContext(), R.color.inactive_tab));
            }
        }
    }

    /**
     * Mirrors updateTabFromActiveToInactive with the colours swapped: the title becomes active, a
     * blue two-letter avatar replaces the grey one, and both Me branches use the bg_me_overlay
     * background.
     */
    private void updateTabFromInactiveToActive(int index){
        if (index == TabPosition.ME){
            tvMe.setTextColor(ContextCompat.getColor(getContext(), R.color.active_tab));
            if (!avatarUrl.isEmpty()) {
                me.setBorderColor(ContextCompat.getColor(getContext(), R.color.white));
                me.setBorderWidth(R.dimen.bottom_navigation_me_border);
                Glide.with(getContext()).load(avatarUrl).centerCrop().into(me);
                flMeOverlay.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_me_overlay));

            } else if (getImageViewByIndex(index) != null) {
                int colorInt = Color.argb(255, 9, 120, 225);
                Drawable drawableAvatar = null;
                if (ApplicationState.getCurrentProfile() != null){
                    drawableAvatar = UserUtils.getTwoLetterAvatarNavBar(ApplicationState.getCurrentProfile(), getContext().getResources().getDimensionPixelSize(R.dimen.text_size_22dp), getContext().getResources().getDimensionPixelSize(R.dimen.text_size_22dp), colorInt);
                }
                me.setBorderColor(ContextCompat.getColor(getContext(), R.color.white));
                me.setBorderWidth(R.dimen.bottom_navigation_me_border);
                if (drawableAvatar != null){
                    me.setImageDrawable(drawableAvatar);
                } else {
                    me.setImageResource(R.drawable.profile);
                }
                flMeOverlay.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_me_overlay));
            }
        } else {
            if (getImageViewByIndex(index) != null) {
                NBHelper.updateDrawableColor(getImageViewByIndex(index).getDrawable(), getImageViewByIndex(index), ContextCompat.getColor(getContext(), R.color.inactive_tab), ContextCompat.getColor(getContext(), R.color.active_tab), true);
            }
            if (getTitleByIndex(index) != null) {
                getTitleByIndex(index).setTextColor(ContextCompat.getColor(getContext(), R.color.active_tab));
            }
        }
    }

    /**
     * After camera taps this still reports the last non-camera tab, because CAMERA is never
     * stored.
     */
    public int getCurrentItemIndex() {
        return currentItemIndex;
    }

    /**
     * currentItem is the TabPosition that was tapped; itemReselected is true only when that tab
     * was already current.
     */
    public interface OnTabSelectedListener{
        void onTabSelected(int currentItem, boolean itemReselected);
    }

    /**
     * Tab identifiers, checked by IntDef lint and kept only in source. The values don't follow
     * screen order. ME, which is 0, is the starting tab; NONE, which is -1, is never assigned by
     * this class.
     */
    @IntDef({TabPosition.FEED, TabPosition.TRENDING, TabPosition.CAMERA, TabPosition.ME, TabPosition.ACTIVITIES, TabPosition.NONE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface TabPosition {
        int FEED = 1;
        int TRENDING = 3;
        int ME = 0;
        int ACTIVITIES = 4;
        int CAMERA = 2;
        int NONE = -1;
    }

}
