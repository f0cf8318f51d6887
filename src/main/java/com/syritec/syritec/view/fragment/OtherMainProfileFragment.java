/*
 * Shows another user's profile: a header with avatar, about text, counters, city, a follow button
 * and a push switch, above a three-page ViewPager. The User comes in serialized in the arguments;
 * onCreate builds the pages and adapter, and onViewCreated binds the header, toolbar and pager.
 * Each time the presenter calls showUser, the fragment stores the fresh user, chooses between the
 * pager and the placeholders, and rebinds the header. The filter state comes from a sticky
 * EventBus event read on resume and is pushed to every page. Follow and unfollow clicks change the
 * user's followed value locally, call the presenter and rebind.
 */
package com.syritec.syritec.view.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.syritec.syritec.R;
import com.syritec.syritec.model.dto.Avatar;
import com.syritec.syritec.model.dto.User;
import com.syritec.syritec.model.dto.kinds.FollowedKind;
import com.syritec.syritec.model.event.EventFilterState;
import com.syritec.syritec.presenter.profile.ProfilePresenter;
import com.syritec.syritec.presenter.view.profile.BaseUserView;
import com.syritec.syritec.util.ApplicationState;
import com.syritec.syritec.util.TextHelper;
import com.syritec.syritec.util.manager.FlurryManager;
import com.syritec.syritec.util.manager.filter.FilterState;
import com.syritec.syritec.view.activity.base.BaseActivity;
import com.syritec.syritec.view.activity.base.BasePresenterActivity;
import com.syritec.syritec.view.activity.base.LocationActivity;
import com.syritec.syritec.view.activity.gallery.AvatarGalleryActivity;
import com.syritec.syritec.view.adapter.profile.FragmentViewPagerAdapter;
import com.syritec.syritec.view.dialog.PositiveNegativeAlertDialog;
import com.syritec.syritec.view.fragment.base.BaseFragment;
import com.syritec.syritec.view.fragment.calendar.CalendarFragment;
import com.syritec.syritec.view.listener.BaseProfileListener;
import com.syritec.syritec.view.util.FragmentNavigator;
import com.syritec.syritec.view.util.UserUtils;
import com.syritec.syritec.view.widget.FilterBannerView;
import com.syritec.syritec.view.widget.ProfileCustomPlaceholder;
import com.syritec.syritec.view.widget.WorkSansTextView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OtherMainProfileFragment extends BaseFragment<ProfilePresenter, BaseUserView> implements BaseUserView, BaseProfileListener {

    /**
     * Arguments key for the serialized User; newInstance writes it, and onCreate, onViewCreated,
     * onResume and providePresenter read it back.
     */
    private static final String USER_KEY = "user_profile_key";

    @BindView(R.id.profilePlaceholder)
    ProfileCustomPlaceholder profilePlaceholder;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    @BindView(R.id.appbar)
    AppBarLayout appBarLayout;
    @BindView(R.id.filterBanner)
    FilterBannerView filterBannerView;
    @BindView(R.id.tvFollowBtn)
    WorkSansTextView tvFollowBtn;
    @BindView(R.id.swPushFromUser)
    SwitchCompat swNotified;
    @BindView(R.id.rlContainerInformed)
    RelativeLayout rlInformedContainer;
    @BindView(R.id.llPostCountContainer)
    LinearLayout llPostCountContainer;
    @BindView(R.id.llFollowingContainer)
    LinearLayout llFollowingsContainer;
    @BindView(R.id.llFollowersContainer)
    LinearLayout llFollowersContainer;
    @BindView(R.id.tvAboutMe)
    WorkSansTextView tvAboutMe;
    @BindView(R.id.ivAvatar)
    RoundedImageView ivAvatar;
    @BindView(R.id.tvCoins)
    WorkSansTextView tvCoinsCount;
    @BindView(R.id.tvFollowersCount)
    WorkSansTextView tvFollowersCount;
    @BindView(R.id.tvFollowingCount)
    WorkSansTextView tvFollowingCounts;
    @BindView(R.id.tvPostsCount)
    WorkSansTextView tvPostsCount;
    @BindView(R.id.tvCity)
    WorkSansTextView tvCity;
    @BindView(R.id.llCoinsContainer)
    LinearLayout llCoinsContainer;
    @BindView(R.id.divider1)
    View divider1;
    @BindView(R.id.divider2)
    View divider2;
    @BindView(R.id.divider3)
    View divider3;
    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.profileInviteToLogPlaceholder)
    View inviteToLogPlaceholder;
    @BindView(R.id.tvInviteToLogMainMessage)
    TextView tvInviteToLogMainText;
    @BindView(R.id.tvInviteFriendsText)
    TextView tvInviteToLogSecondaryText;
    @BindView(R.id.ivInviteIcon)
    ImageView ivInviteIcon;

    /**
     * Starts as the arguments user and is replaced by showUser; updateToolbar and onAvatarClick
     * read this field, not the arguments.
     */
    private User user;
    private FragmentViewPagerAdapter adapter;

    /**
     * Pages in tab order; position 1 is the page that onPageSelected refreshes.
     */
    private List<BaseFragment> fragmentList;

    public static OtherMainProfileFragment newInstance(User user) {
        // Passing the user through arguments lets the framework restore it when it re-creates the
        // fragment.
        Bundle arguments = new Bundle();
        arguments.putSerializable(USER_KEY, user);
        OtherMainProfileFragment fragment = new OtherMainProfileFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The pages are built only when the list is still null, so an instance that already has
        // them keeps the same page objects.
        if (fragmentList == null) {
            fragmentList = new ArrayList<>();
            // Page 0 and page 1 are both OtherProfileFragment for the same user and differ only by
            // the boolean flag; page 2 is the calendar for the user's id.
            fragmentList.add(OtherProfileFragment.newInstance((User) getArguments().getSerializable(USER_KEY), false));
            fragmentList.add(OtherProfileFragment.newInstance((User) getArguments().getSerializable(USER_KEY), true));
            fragmentList.add(CalendarFragment.newInstance(((User) getArguments().getSerializable(USER_KEY)).getId(), true));
        }
        // The adapter is rebuilt on every onCreate with the child fragment manager, so the pages
        // are nested inside this fragment.
        adapter = new FragmentViewPagerAdapter(getChildFragmentManager(), getContext());
        adapter.setFragmentList(fragmentList);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The field must be set before updateToolbar, which reads user.getFullName() from it.
        user = (User) getArguments().getSerializable(USER_KEY);
        setupListeners(user);
        bindUserInfo(user);
        updateToolbar();
        // Relies on the adapter that onCreate built, so onCreate must run first.
        setupViewPager();
        // Set listener for filter banner.
        filterBannerView.setListener(new FilterBannerView.OnClearFilterBannerClickListener() {
            @Override
            public void onClearClick() {
                // Clear filter option.
                setFilterState(new FilterState());
                // Clearing only replaces the state here; the pages pick up the empty state only
                // through this push.
                updateFilterStateFragments();
            }
        });
    }

    private void setupViewPager() {
        vpContent.setAdapter(adapter);
        // With three pages, a limit of 3 keeps every page alive, so switching tabs does not
        // destroy page views.
        vpContent.setOffscreenPageLimit(3);
        // The tabs are created from the adapter here, and the loop below then swaps in custom tab
        // views, so it must come after this call.
        tabLayout.setupWithViewPager(vpContent);
        vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Ignores page changes while the fragment is hidden, so a background profile does
                // not refresh or track pages.
                if (!isVisible()) {
                    return;
                }
                // Only the selected page tracks events; for example, selecting position 2 starts
                // page 2 and stops pages 0 and 1.
                adapter.getItem(position).pagerDataUpdate();
                adapter.getItem(position).startEventTracking();
                int index = 0;
                for (BaseFragment fragment : adapter.getFragmentList()) {
                    if (index != position)
                        fragment.stopEventTracking();
                    index++;
                }
                // Request the location if missing before refreshing the second page.
                if (position == 1) {
                    // The cast assumes the host activity is a LocationActivity; with no known
                    // location it asks for one before the page refreshes.
                    if (ApplicationState.getCurrentLocation() == null) {
                        ((LocationActivity) getActivity()).callLocationService();
                    }
                    adapter.getItem(position).refreshData();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // getTabAt is not checked for null; the tab count comes from the adapter just set up.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(adapter.getTabView(i));
        }
    }

    /**
     * A private user gets no click listeners, and the avatar is clickable only when an avatar
     * exists. These listeners capture the user passed in here, and showUser does not run this
     * again, so they keep using the arguments user.
     */
    private void setupListeners(final User user) {
        if(!user.isPrivate()) {
            if (user.getAvatar() != null)
                ivAvatar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onAvatarClick(user.getAvatar(), ivAvatar);
                    }
                });
            llPostCountContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onPostCountClick(user);
                }
            });
            llFollowingsContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onFollowingsClick(user);
                }
            });
            llFollowersContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onFollowersClick(user);
                }
            });
        }
    }

    private void setAppBarLayoutScroll(final boolean canScroll) {
        if (appBarLayout.getLayoutParams() != null) {
            // The cast requires the app bar to sit directly in a CoordinatorLayout; nothing is
            // changed while the layout params are null.
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
            // A new Behavior replaces the old one on each call, and its drag callback returns the
            // canScroll value it captured.
            AppBarLayout.Behavior behavior = new AppBarLayout.Behavior();
            behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
                @Override
                public boolean canDrag(AppBarLayout appBarLayout) {
                    return canScroll;
                }
            });
            layoutParams.setBehavior(behavior);
        }
    }

    private void updateFilterStateFragments() {
        // Sends the fragment's current filterState to all pages, hidden ones included.
        for (BaseFragment fragment : adapter.getFragmentList()) {
            fragment.setFilterState(filterState);
        }
    }

    /**
     * Sticky delivery leaves the event in the bus; setupFilterView is the code that reads and
     * removes it.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onFilterStateEvent(EventFilterState eventFilterState) {
        // OnEvent is redundant.
    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus rejects a second register of the same subscriber, so the check makes repeated
        // onStart calls harmless.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so a filter event posted while the fragment was away is applied
        // when it returns.
        setupFilterView();
        // The uptime event is keyed to the profile's user id; onPause stops it under the same
        // name.
        FlurryManager.TrackUptimeEvent.trackEventOtherUser("ProfileUptime", ((User) getArguments().getSerializable(USER_KEY)).getId());

        if (vpContent != null) {
            // Waits for a layout pass so the pager has its current item, then removes itself so
            // page tracking starts only once per resume.
            vpContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (vpContent != null) {
                        vpContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        adapter.getItem(vpContent.getCurrentItem()).startEventTracking();
                    }
                }
            });
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Stops tracking only on the current page, since onPageSelected has already stopped the
        // other pages.
        adapter.getItem(vpContent.getCurrentItem()).stopEventTracking();
        FlurryManager.TrackUptimeEvent.stopTrackEvent("ProfileUptime");
    }

    /**
     * There are three cases. A pending sticky event is removed so it applies only once; its state
     * is stored and pushed to every page, and the banner shows only if the filter is enabled. With
     * no event, an enabled stored state just shows the banner again. In every other case,
     * including a null state, the banner is hidden.
     */
    private void setupFilterView() {
        if (EventBus.getDefault().getStickyEvent(EventFilterState.class) != null) {

            EventFilterState eventFilterState = EventBus.getDefault().getStickyEvent(EventFilterState.class);
            EventBus.getDefault().removeStickyEvent(EventFilterState.class);
            setFilterState(eventFilterState.getFilterState());

            if (filterState.isFilterEnabled()) {
                updateFilterStateFragments();
                filterBannerView.showBanner();
            }
            else {
                updateFilterStateFragments();
                filterBannerView.setVisibility(View.GONE);
            }
        }
        else if (filterState != null && filterState.isFilterEnabled()) {
            filterBannerView.showBanner();
        }
        else {
            filterBannerView.setVisibility(View.GONE);
        }
    }

    /**
     * Called from onViewCreated, from showUser and after each follow click; every call sets the
     * button's text, style and listener again to match the current followed value.
     */
    private void bindUserInfo(final User user) {
        if (user.getAvatar() != null) {
            // The transition name is the path of the large avatar's URL, so a screen that uses the
            // same path can pair up with this view.
            String avatar = user.getAvatar().getPresentAvatarFromType(Avatar.Type.LARGE);
            Uri imageUri = Uri.parse(avatar);
            ViewCompat.setTransitionName(ivAvatar, imageUri.getPath());
        }

        // The about text is shown only when it is non-empty; mention clicks open that user, and
        // tag clicks go to onTagClicked.
        if (user.getMentionAboutMe() != null && !user.getMentionAboutMe().isEmpty()) {
            SpannableStringBuilder textWithMentions = TextHelper.getSpannableStringWithMentionsAndTags(
                    TextHelper.getTextWithMentions(user.getMentionAboutMe()),
                    user.getMentionAboutMe(),
                    new TextHelper.OnMentionClickListener() {
                        @Override
                        public void onMentionClick(User user) {
                            onUserClick(user);
                        }
                    },
                    new TextHelper.OnTagClickListener() {
                        @Override
                        public void onTagClicked(String tag) {
                            OtherMainProfileFragment.this.onTagClicked(tag);
                        }
                    });
            tvAboutMe.setText(textWithMentions);
            tvAboutMe.setOnTouchListener(new TextHelper.TouchTextView(textWithMentions));
            tvAboutMe.setVisibility(View.VISIBLE);
        } else
            tvAboutMe.setVisibility(View.GONE);

        tvCoinsCount.setText(String.valueOf(user.getPointsAmount()));
        tvFollowersCount.setText(String.valueOf(user.getFollowerCount()));
        tvFollowingCounts.setText(String.valueOf(user.getFolloweeCount()));
        tvPostsCount.setText(String.valueOf(user.getPostCount()));
        // When getUnfollowable is false, the coins, followers and following counts show a dash,
        // while the post count keeps its number.
        if (!user.getUnfollowable()) {
            tvCoinsCount.setText("-");
            tvFollowersCount.setText("-");
            tvFollowingCounts.setText("-");
        }
        // The switch is on when new-post pushes from this user are not muted.
        swNotified.setChecked(!user.getMutedNewPostPush());

        // There is no else branch, so with no location the city view keeps whatever visibility the
        // layout gives it.
        if (user.getLocation() != null) {
            tvCity.setText(user.getLocation().getCityName());
            tvCity.setVisibility(View.VISIBLE);
        }
        // Loads the medium avatar; with no avatar, a two-letter drawable is built at the avatar
        // dimension for both width and height.
        if (user.getAvatar() != null) {
            Glide.with(ivAvatar.getContext()).load(user.getAvatar().getPresentAvatarFromType(Avatar.Type.MEDIUM)).into(ivAvatar);
        } else {
            ivAvatar.setImageDrawable(UserUtils.getTwoLetterAvatar(
                    user,
                    ivAvatar.getContext().getResources().getDimensionPixelSize(R.dimen.user_avatar_height_width),
                    ivAvatar.getContext().getResources().getDimensionPixelSize(R.dimen.user_avatar_height_width)));
        }

        // Hidden by default; only the followed branch below shows the push switch again.
        rlInformedContainer.setVisibility(View.GONE);

        // Check if it's current user
        if (user.getId().longValue() == ApplicationState.getCurrentProfile().getId().longValue()) {
            tvFollowBtn.setVisibility(View.GONE);
        } else {
            tvFollowBtn.setVisibility(View.VISIBLE);
        }
        // A null followed value means not following, PENDING means a request is waiting, and any
        // other value counts as followed.
        if (user.getFollowed() == null) {
            tvFollowBtn.setText(R.string.follow);
            tvFollowBtn.setTextColor(ContextCompat.getColor(tvFollowBtn.getContext(), R.color.white));
            tvFollowBtn.setBackground(ContextCompat.getDrawable(tvFollowBtn.getContext(), R.drawable.bg_profile_follow_btn_selector));
            tvFollowBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String followingUserId = user.getFollowed();

                    // A followable user becomes ACCEPTED right away, otherwise PENDING; the rebind
                    // then shows the new button before the presenter has replied.
                    if (user.getFollowable())
                        user.setFollowed(FollowedKind.ACCEPTED.toString());
                    else
                        user.setFollowed(FollowedKind.PENDING.toString());
                    onFollowBtnClick(followingUserId, user);
                    bindUserInfo(user);
                }
            });
        } else if (user.getFollowed().equalsIgnoreCase(FollowedKind.PENDING.toString())) {
            tvFollowBtn.setBackground(ContextCompat.getDrawable(tvFollowBtn.getContext(), R.drawable.bg_profile_unfollow_btn_selector));
            tvFollowBtn.setTextColor(ContextCompat.getColor(tvFollowBtn.getContext(), R.color.white));
            tvFollowBtn.setText(R.string.pending);
            tvFollowBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String unFollowingUserId = user.getFollowed();
                    // Clicking while pending cancels the request: followed goes back to null, the
                    // presenter unfollows, and the rebind shows Follow again.
                    user.setFollowed(null);
                    onUnfollowBtnClick(unFollowingUserId, user);
                    bindUserInfo(user);
                }
            });
        } else {
            rlInformedContainer.setVisibility(View.VISIBLE);
            swNotified.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Only react to changes made by the user.
                    if (buttonView.isPressed())
                        switchPushPreferences(user);
                }
            });
            // A followed user who can be unfollowed gets an Unfollow button; otherwise the button
            // is hidden, but the push switch stays visible.
            if (user.getUnfollowable()) {
                tvFollowBtn.setBackground(ContextCompat.getDrawable(tvFollowBtn.getContext(), R.drawable.bg_profile_unfollow_btn_selector));
                tvFollowBtn.setTextColor(ContextCompat.getColor(tvFollowBtn.getContext(), R.color.white));
                tvFollowBtn.setText(R.string.unfollow);
                tvFollowBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String unFollowingUserId = user.getFollowed();
                        // Clearing followed before the rebind returns the button to the Follow
                        // state and hides the push container.
                        user.setFollowed(null);
                        onUnfollowBtnClick(unFollowingUserId, user);
                        bindUserInfo(user);
                    }
                });
            } else {
                tvFollowBtn.setVisibility(View.GONE);

            }
        }
    }

    @Override
    public void onReenter(Intent data) {
        super.onReenter(data);
        // Forwards the re-enter result only to the page now on screen.
        adapter.getItem(vpContent.getCurrentItem()).onReenter(data);
    }


    @Override
    public void showErrorMessage(String error) {
    }

    @Override
    public void showProgress(boolean isShow) {
    }

    /**
     * Called by the presenter with a fresh user. The pager appears only for a public user with at
     * least one post; otherwise the app bar is expanded, its drag is turned off and the pager and
     * tabs are hidden. For example, postCount 0, public and isCanInvite true shows the invite
     * placeholder.
     */
    @Override
    public void showUser(User user) {
        // Reset first, so a later call that no longer qualifies does not leave the invite view
        // showing.
        inviteToLogPlaceholder.setVisibility(View.GONE);
        if (user.getPostCount() > 0 && !user.isPrivate()) {
            setAppBarLayoutScroll(true);
            tabLayout.setVisibility(View.VISIBLE);
            vpContent.setVisibility(View.VISIBLE);
        }
        else {
            appBarLayout.setExpanded(true, true);
            setAppBarLayoutScroll(false);
            tabLayout.setVisibility(View.GONE);
            vpContent.setVisibility(View.GONE);

            if (user.getPostCount() == 0 && !user.isPrivate() && user.isCanInvite()) {
                // Both invite texts are format strings filled with the user's first name.
                tvInviteToLogMainText.setText(String.format(getString(R.string.robert_will_get_a_notification_request_from_you_and_receive_100_coins_for_logging_first_foodprint), user.getFirstName()));
                tvInviteToLogSecondaryText.setText(String.format(getString(R.string.invite_user_to_log), user.getFirstName()));
                inviteToLogPlaceholder.setVisibility(View.VISIBLE);
                ivInviteIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        PositiveNegativeAlertDialog.getAlertDialog(getString(R.string.invite_to_log_title_dialog),
                                getString(R.string.invite_to_log_message_dialog),
                                getString(R.string.invite_to_log_confirm_dialog))
                                .withOnOkClickListener(new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        // The invite request is sent only when the dialog's
                                        // confirm button is pressed.
                                        getPresenter().sendInviteToLog();
                                    }
                                })
                                .show(getFragmentManager(), null);
                    }
                });
            }

            // A private profile swaps in the private-profile layout; a public profile with no
            // posts hides the placeholder.
            if (user.isPrivate()) {
                profilePlaceholder.setupPlaceHolder(R.layout.item_private_profile);
            } else {
                profilePlaceholder.setVisibility(View.GONE);
            }
        }
        // The new user is stored before rebinding, so the toolbar and avatar clicks see the same
        // data as the header.
        this.user = user;
        bindUserInfo(user);
    }

    @Override
    public void scrollToTop() {
        super.scrollToTop();
        // Does nothing while hidden or before onCreate has made the adapter; otherwise it expands
        // the header and scrolls the current page.
        if (!isVisible() || adapter == null)
            return;
        appBarLayout.setExpanded(true, true);
        adapter.getItem(vpContent.getCurrentItem()).scrollToTop();
    }

    @Override
    public void updateToolbar() {
        ((BaseActivity) getActivity()).hideAllToolbarItems();
        ((BaseActivity) getActivity()).setToolbarTitle(user.getFullName());
        ((BaseActivity) getActivity()).setBackIconVisibility(true);
        ((BaseActivity) getActivity()).getRightToolbarActionIcon().setImageResource(R.drawable.ic_filter);
        ((BaseActivity) getActivity()).getRightToolbarActionIcon().setVisibility(View.VISIBLE);
        ((BaseActivity) getActivity()).getRightToolbarActionIcon().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentNavigator.navigateToProfileFilterScreen(OtherMainProfileFragment.this, filterState);
            }
        });
    }

    @Override
    public void onFollowingsClick(User user) {
        // Private users are ignored here as well as in setupListeners; the boolean picks
        // followings when false.
        if(!user.isPrivate())
            FragmentNavigator.navigateToOtherFollowersFollowingsScreen(this, user.getId(), false);
    }

    @Override
    public void onFollowersClick(User user) {
        // Same screen as followings, with true to choose the followers list.
        if(!user.isPrivate())
            FragmentNavigator.navigateToOtherFollowersFollowingsScreen(this, user.getId(), true);
    }

    @Override
    public void switchPushPreferences(User user) {
        // The presenter gets only the id; the switch state is not passed on.
        if(!user.isPrivate())
            getPresenter().switchPushPreferences(user.getId());
    }

    @Override
    public void onPostCountClick(User user) {
        // The post count opens this user's calendar screen.
        if(!user.isPrivate())
            FragmentNavigator.navigateToOtherCalendar(this, user.getId());
    }

    @Override
    public void onDateClick(User user) {
        // Does the same as onPostCountClick: opens the calendar for a public user.
        if(!user.isPrivate())
            FragmentNavigator.navigateToOtherCalendar(this, user.getId());
    }

    @Override
    public void onFollowBtnClick(String followingUserId, User user) {
        // Only the user's id goes to the presenter.
        getPresenter().followUser(user.getId());
    }

    @Override
    public void onUnfollowBtnClick(String unFollowingUserId, User user) {
        // Only the user's id goes to the presenter, as with follow.
        getPresenter().unfollowUser(user.getId());
    }


    @Override
    public void onAvatarClick(Avatar avatar, View sharedElement) {
        // Checks the field user, which showUser may have replaced, and opens the gallery at
        // position 0 with the avatar as extra.
        if(!user.isPrivate()) {
            Intent intent = new Intent(getContext(), AvatarGalleryActivity.class);
            intent.putExtra("photo_starting_position_key", 0);
            intent.putExtra("PICTURE_KEY", avatar);
            ActivityCompat.startActivity(getContext(), intent, ActivityOptionsCompat.makeBasic().toBundle());
        }
    }

    @Override
    public void onTagClicked(String tag) {
        ((BaseActivity) getActivity()).openTag(tag);
    }

    @Override
    public void onUserClick(User user) {
        // Used by mention links in the about text.
        FragmentNavigator.navigateToOtherUserScreen(this, user);
    }

    @Override
    public ProfilePresenter providePresenter() {
        // The presenter gets the host activity, cast to BasePresenterActivity, and the user from
        // the arguments, not the field.
        return new ProfilePresenter(((BasePresenterActivity) getActivity()), ((User) getArguments().getSerializable(USER_KEY)));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_new_other_screen;
    }
}
