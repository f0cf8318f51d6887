/*
 * Shows the signed-in user's own profile: a header with avatar, counts, coins, about text and city
 * above a three-page ViewPager of child fragments, plus a bar showing the progress of a post
 * upload. Header data comes from the presenter's getProfileInfo into showProfileInfo, which also
 * stores the profile in ApplicationState, where the click handlers read it back. EventBus events
 * about posts, profile, location and filters are received only between onStart and onStop, and
 * they refresh the header or fan out to every page. A swipe hint fake-drags the pager after posts
 * download until the user swipes once. The hint timer and animation are stopped in onPause, and
 * the upload subscriptions last until onDestroy.
 */
package com.syritec.syritec.view.fragment.me;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.syritec.app_entry.FeatureActivity;
import com.syritec.syritec.R;
import com.syritec.syritec.model.dto.Avatar;
import com.syritec.syritec.model.dto.Post;
import com.syritec.syritec.model.dto.Profile;
import com.syritec.syritec.model.dto.User;
import com.syritec.syritec.model.event.EventFilterState;
import com.syritec.syritec.model.event.EventLocationChanged;
import com.syritec.syritec.model.event.EventOpenEditSection;
import com.syritec.syritec.model.event.EventOpenMeScreen;
import com.syritec.syritec.model.event.EventPostCreated;
import com.syritec.syritec.model.event.EventPostDelete;
import com.syritec.syritec.model.event.EventUpdateMePosts;
import com.syritec.syritec.model.event.EventUpdateProfileInfo;
import com.syritec.syritec.presenter.profile.OwnerProfilePresenter;
import com.syritec.syritec.presenter.view.profile.OwnerProfileView;
import com.syritec.syritec.service.CreatePostService;
import com.syritec.syritec.util.ApplicationState;
import com.syritec.syritec.util.ImageUtils;
import com.syritec.syritec.util.TextHelper;
import com.syritec.syritec.util.manager.CreatePostManager;
import com.syritec.syritec.util.manager.FlurryManager;
import com.syritec.syritec.util.manager.TutorialManager;
import com.syritec.syritec.util.manager.filter.FilterState;
import com.syritec.syritec.view.activity.base.BaseActivity;
import com.syritec.syritec.view.activity.base.BasePresenterActivity;
import com.syritec.syritec.view.activity.base.LocationActivity;
import com.syritec.syritec.view.activity.gallery.AvatarGalleryActivity;
import com.syritec.syritec.view.activity.main.MainActivity;
import com.syritec.syritec.view.activity.post.create.NewPostActivity;
import com.syritec.syritec.view.adapter.profile.FragmentViewPagerAdapter;
import com.syritec.syritec.view.dialog.CoinsInfoDialogFragment;
import com.syritec.syritec.view.dialog.GongratulationPopup;
import com.syritec.syritec.view.fragment.base.BaseFragment;
import com.syritec.syritec.view.fragment.calendar.CalendarFragment;
import com.syritec.syritec.view.listener.MeLogListener;
import com.syritec.syritec.view.listener.UserScreenListener;
import com.syritec.syritec.view.util.EmptySubscriber;
import com.syritec.syritec.view.util.FragmentNavigator;
import com.syritec.syritec.view.util.UserUtils;
import com.syritec.syritec.view.widget.FilterBannerView;
import com.syritec.syritec.view.widget.ProfileCustomPlaceholder;
import com.syritec.syritec.view.widget.ProgressPostView;
import com.syritec.syritec.view.widget.SquareLinearLayout;
import com.syritec.syritec.view.widget.WorkSansTextView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Acts as the presenter's view and as the click listener for header items, mentions and tags,
 * turning each into navigation, a dialog or an activity start.
 */
public class MeProfileFragment extends BaseFragment<OwnerProfilePresenter, OwnerProfileView> implements OwnerProfileView, UserScreenListener {

    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.vp_content)
    ViewPager vpContent;

    @BindView(R.id.appbar)
    AppBarLayout appBarLayout;

    @BindView(R.id.ivActionLeftIconProfile)
    ImageView ivActionLeft;
    @BindView(R.id.ivRightActionProfile)
    ImageView ivRightAction;
    @BindView(R.id.tvToolbarTitleProfile)
    TextView tvToolbarTitle;

    @BindView(R.id.ivAvatar)
    RoundedImageView ivAvatar;

    @BindView(R.id.tvStartLog)
    TextView tvStartLog;

    @BindView(R.id.profilePlaceholder)
    ProfileCustomPlaceholder profileCustomPlaceholder;
    @BindView(R.id.tvEditBtn)
    WorkSansTextView tvEditBtn;
    @BindView(R.id.llFollowingCountContainer)
    LinearLayout llFollowingCountContainer;
    @BindView(R.id.llFollowersCountContainer)
    LinearLayout llFollowersCountContainer;
    @BindView(R.id.llPostCountContainer)
    LinearLayout llPostCountContainer;
    @BindView(R.id.ll_coins)
    LinearLayout llCoins;

    @BindView(R.id.tvAboutMe)
    WorkSansTextView tvAboutMe;

    @BindView(R.id.tvFollowersCount)
    WorkSansTextView tvFollowersCount;

    @BindView(R.id.tvFollowingCount)
    WorkSansTextView tvFollowingCounts;

    @BindView(R.id.tvPostsCount)
    WorkSansTextView tvPostsCount;

    @BindView(R.id.tvCoins)
    WorkSansTextView tvCoinsCount;

    @BindView(R.id.tvCity)
    WorkSansTextView tvCity;

    @BindView(R.id.tvCityPlaceholder)
    WorkSansTextView tvCityPlaceholder;

    @BindView(R.id.tvAboutMePlaceholder)
    WorkSansTextView tvAboutMePlaceholder;

    @BindView(R.id.filterBanner)
    FilterBannerView filterBannerView;

    @BindView(R.id.postProgressView)
    ProgressPostView progressPostView;

    @BindView(R.id.llCounterRequestsContainer)
    SquareLinearLayout llRequestCountContainer;

    @BindView(R.id.tvRequestCount)
    WorkSansTextView tvRequestsCount;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_new_log_screen;
    }

    /**
     * Only the first EventLocationChanged triggers a full refresh. Later location changes are
     * ignored for this instance.
     */
    private boolean firstLocationCall = true;
    /**
     * Pages in tab order: index 0 is MeLogFragment.newInstance(false), index 1 is
     * MeLogFragment.newInstance(true), and index 2 is the calendar. onPageSelected relies on index
     * 1 being the page that needs a location.
     */
    private List<BaseFragment> fragmentList;
    private FragmentViewPagerAdapter adapter;
    /**
     * Ensures the swipe hint starts at most once per resume. onPause resets it so the next
     * posts-downloaded event after a resume can start it again.
     */
    private boolean isInitDragPreviousCall = false;
    /**
     * Shared by fakeDragViewPager, which creates it, and by onPause and real-swipe handling, which
     * cancel it if it is still running.
     */
    ValueAnimator animator;
    private CreatePostService.CreatePostBinder binder;
    /**
     * Interval timer that drives the swipe hint. It is unsubscribed from inside its own callback,
     * on a real swipe, or in onPause.
     */
    private Subscription timerSubscription;
    /**
     * Holds the upload-service subscriptions. clear() unsubscribes them and leaves the container
     * usable, so each resume can resubscribe; it is cleared for the last time in onDestroy.
     */
    private final CompositeSubscription uploadSubscriptions = new CompositeSubscription();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Builds the pages only while the list is unset, so an instance that goes through onCreate
        // again keeps its existing child fragments. The adapter is always rebuilt with the current
        // child fragment manager.
        if (fragmentList == null) {
            fragmentList = new ArrayList<>();
            fragmentList.add(MeLogFragment.newInstance(false));
            fragmentList.add(MeLogFragment.newInstance(true));
            fragmentList.add(CalendarFragment.newInstance(true));
        }
        adapter = new FragmentViewPagerAdapter(getChildFragmentManager(), getContext());
        adapter.setFragmentList(fragmentList);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fills the header at once from the cached ApplicationState profile. updateToolbar has
        // already asked the presenter for fresh profile info, which arrives later through
        // showProfileInfo.
        updateToolbar();
        showProfileInfo(ApplicationState.getCurrentProfile());
        setupViewPager();
        progressPostView.setOnClickListener(v -> onProgressItemClick());
        // Clearing the filter from the banner replaces it with a new default FilterState and
        // pushes that to every page.
        filterBannerView.setListener(() -> {
            setFilterState(new FilterState());
            updateFilterStateFragments();
        });

        view.findViewById(R.id.mapFeatureBtn)
                .setOnClickListener(v -> requireContext().startActivity(new Intent(getContext(), FeatureActivity.class)));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Guarded because greenrobot EventBus throws when an already registered subscriber is
        // registered again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).hideToolbar();

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ((BaseActivity) getActivity()).hideToolbar();
        // Applies any filter the filter screen left behind before the current page is refreshed
        // below.
        setupFilterView();
        FlurryManager.TrackUptimeEvent.trackEvent("LogUptime");
        setupImageUploadingInform();
        if (vpContent == null) {
            return;
        }
        // The pager's current child may not be laid out yet when resuming. Waiting for one global
        // layout and then removing the listener refreshes and starts tracking the current page
        // exactly once per resume.
        vpContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (vpContent == null) {
                    return;
                }
                vpContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                adapter.getItem(vpContent.getCurrentItem()).pagerDataUpdate();
                adapter.getItem(vpContent.getCurrentItem()).startEventTracking();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Allows the swipe hint to run again after the next resume.
        isInitDragPreviousCall = false;
        // Balances startEventTracking from onResume or onPageSelected for the page left visible.
        adapter.getItem(vpContent.getCurrentItem()).stopEventTracking();
        FlurryManager.TrackUptimeEvent.stopTrackEvent("LogUptime");

        // Stops the hint timer and any running fake-drag animation so the pager is not moved while
        // the fragment is paused.
        if (timerSubscription != null && !timerSubscription.isUnsubscribed()) {
            timerSubscription.unsubscribe();
        }
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // While unregistered no events arrive. Sticky events such as EventOpenMeScreen,
        // EventPostCreated and EventUpdateMePosts are delivered on the next register, and their
        // handlers remove them.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        ((BaseActivity) getActivity()).showToolbar();
    }

    @Override
    public void onDestroy() {
        // Drops upload progress listeners before the fragment is torn down so none of them touch
        // its views afterwards.
        uploadSubscriptions.clear();
        super.onDestroy();
    }

    // Hints at swiping by fake-dragging the pager twice until the user swipes once.
    private void initDragTutorial() {
        // TutorialManager records a real swipe in onPageScrollStateChanged, after which the hint
        // never starts.
        if (!TutorialManager.isUseSwipeOnProfileScreen()) {
            // Observable.interval emits 0 at 2 s, 1 at 4 s and 2 at 6 s. Values 0 and 1 each run
            // one fake drag, and value 2 ends the timer, so the hint plays twice. Emissions come
            // on RxJava's computation scheduler, and fakeDragViewPager posts its work onto the
            // pager's UI thread.
            timerSubscription = Observable.interval(2, 2, TimeUnit.SECONDS).subscribe(aLong -> {
                if (aLong == 2) {
                    // By the first emission, two seconds after subscribe, the field already holds
                    // this subscription, so it can cancel itself here.
                    timerSubscription.unsubscribe();
                } else {
                    MeProfileFragment.this.fakeDragViewPager();
                }
            });
        }
    }

    private void fakeDragViewPager() {
        if (vpContent == null) {
            return;
        }
        // A one-element array lets the listener below keep the previous animated value, which a
        // local variable captured by an anonymous class could not.
        final float[] distBtwH = new float[1];
        vpContent.post(new Runnable() {
            public void run() {
                if (vpContent == null) {
                    return;
                }
                vpContent.beginFakeDrag();
                distBtwH[0] = 0.0f;
                float density = getResources().getDisplayMetrics().density;
                // Animates from 0 to 100 dp in pixels. With a density of 2.0 that is 0 to 200 px
                // over the 1000 ms set below.
                animator = ValueAnimator.ofFloat(0f, 100f * density);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    public void onAnimationUpdate(ValueAnimator valueAnimator) {
                        float nextValue = (Float) valueAnimator.getAnimatedValue();
                        if (vpContent != null && vpContent.isFakeDragging()) {
                            prepareDrag(vpContent);
                            // Each step drags by previous minus next, a negative amount, so the
                            // content moves toward the next page. The steps add up to -100 dp, for
                            // example -200 px at density 2.0.
                            vpContent.fakeDragBy(distBtwH[0] - nextValue);
                        }
                        // Stored even when no fake drag is active so the next delta stays relative
                        // to the latest value.
                        distBtwH[0] = nextValue;
                    }

                });
                animator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        // Android's ValueAnimator calls onAnimationEnd after a cancel too, so a
                        // cancelled hint also ends its fake drag here. The guard skips this when
                        // no fake drag is active.
                        if (vpContent != null && vpContent.isFakeDragging()) {
                            prepareDrag(vpContent);
                            vpContent.endFakeDrag();
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                });
                animator.setDuration(1000);
                animator.start();
            }
        });
    }

    // Restarts the fake drag if the pager's private velocity tracker was released meanwhile.
    private void prepareDrag(ViewPager viewPager) {
        // getDeclaredField only sees fields declared by the runtime class itself. When the lookup
        // throws, the catch below skips the check and the drag goes on unchanged.
        Class cViewPager = viewPager.getClass();
        try {
            Field velocityTracker = cViewPager.getDeclaredField("mVelocityTracker");
            velocityTracker.setAccessible(true);
            // A null tracker means the pager has no fake drag state, so a new fake drag is begun
            // for the following fakeDragBy or endFakeDrag call to act on.
            if (((VelocityTracker) velocityTracker.get(viewPager)) == null) {
                viewPager.beginFakeDrag();
            }
        } catch (NoSuchFieldException | IllegalAccessException ignored) {
        }
    }


    /**
     * The swipe hint waits until a log page has loaded posts, and only the first such event per
     * resume starts it.
     */
    @Subscribe
    public void onPostsDownloaded(MeLogFragment.EventPostDownloaded event) {
        if (!isInitDragPreviousCall) {
            isInitDragPreviousCall = true;
            initDragTutorial();
        }
    }

    @Subscribe(sticky = true)
    public void onOpenMeScreenEvent(final EventOpenMeScreen event) {
        // Removing the sticky copy makes this scroll-to-top happen once, instead of again on every
        // later register in onStart.
        EventBus.getDefault().removeStickyEvent(EventOpenMeScreen.class);
        scrollToTop();
    }

    private void showCongratDialog() {
        // Marks the popup as shown before displaying it so it appears once. Picking an item in it
        // opens the new-post screen.
        CreatePostManager.congratPopupWasShow();
        GongratulationPopup.create()
                .withItemSelectedListener(view -> {
                    MeProfileFragment.this.onProgressItemClick();
                })
                .show(getFragmentManager(), "GongratulationPopup");
    }

    private void setupFilterView() {
        // A pending sticky EventFilterState carries the filter chosen on the filter screen. It is
        // consumed here, applied to every page, and sets the banner visibility. Without one, the
        // banner follows the current filterState, which may still be null.
        if (EventBus.getDefault().getStickyEvent(EventFilterState.class) != null) {
            EventFilterState eventFilterState = EventBus.getDefault().getStickyEvent(EventFilterState.class);
            EventBus.getDefault().removeStickyEvent(EventFilterState.class);
            setFilterState(eventFilterState.getFilterState());
            // Both branches push the new state to the pages. Only an enabled filter shows the
            // banner.
            if (filterState.isFilterEnabled()) {
                updateFilterStateFragments();
                filterBannerView.showBanner();
            } else {
                updateFilterStateFragments();
                filterBannerView.setVisibility(View.GONE);
            }
        } else if (filterState != null && filterState.isFilterEnabled()) {
            filterBannerView.showBanner();
        } else {
            filterBannerView.setVisibility(View.GONE);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onFilterSetEvent(EventFilterState eventFilterState) {

    }

    @Subscribe
    public void postDeletedEvent(EventPostDelete event) {
        // The post count in the header changes, so profile info is requested again, and each page
        // removes the deleted post from its own list.
        getPresenter().getProfileInfo();
        if (event.getPost() != null) {
            for (BaseFragment baseFragment : adapter.getFragmentList()) {
                baseFragment.deletePost(event.getPost());
            }
        }
    }

    /**
     * Reloads the header through the presenter and asks every page, not only the visible one, to
     * reload its data.
     */
    @Override
    public void refreshData() {
        getPresenter().getProfileInfo();
        for (BaseFragment baseFragment : adapter.getFragmentList()) {
            baseFragment.refreshData();
        }
    }

    private void setupViewPager() {
        vpContent.setAdapter(adapter);
        // With three pages, an offscreen limit of 3 keeps every page alive, so switching tabs does
        // not recreate them.
        vpContent.setOffscreenPageLimit(3);
        // Creates one tab for each adapter page. The custom tab views at the end of this method
        // depend on those tabs existing.
        tabLayout.setupWithViewPager(vpContent);
        vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Page selection can happen while the fragment is not shown, for example during
                // setup. Those selections do not refresh or track anything.
                if (MeProfileFragment.this.isVisible() == false) {
                    return;
                }
                adapter.getItem(position).pagerDataUpdate();
                adapter.getItem(position).startEventTracking();
                // Stops tracking on every page other than the selected one, so tracking stays
                // active on only one page.
                int itemPosition = 0;
                for (BaseFragment baseFragment : adapter.getFragmentList()) {
                    if (itemPosition != position) {
                        baseFragment.stopEventTracking();
                    }
                    itemPosition++;
                }
                // Page 1 needs the device location. If none is known, the host activity, which
                // must be a LocationActivity, is asked to fetch it, and the page is refreshed.
                if (position == 1) {
                    if (ApplicationState.getCurrentLocation() == null) {
                        ((LocationActivity) getActivity()).callLocationService();
                    }
                    adapter.getItem(position).refreshData();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Fake drags also report SCROLL_STATE_DRAGGING, so isFakeDragging filters out the
                // hint itself. A real swipe is recorded as used and stops the running hint and its
                // timer.
                if (state == ViewPager.SCROLL_STATE_DRAGGING && !vpContent.isFakeDragging()) {
                    TutorialManager.swipeUsed();
                    if (animator != null && animator.isRunning()) {
                        animator.cancel();
                    }
                    if (timerSubscription != null && !timerSubscription.isUnsubscribed()) {
                        timerSubscription.unsubscribe();
                    }
                }
            }
        });

        // Replaces each tab's default view with the adapter's view for the same index. This relies
        // on setupWithViewPager having created the tabs first.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(adapter.getTabView(i));
        }

    }

    @Override
    public void scrollToTop() {
        super.scrollToTop();
        // Skips the work when hidden or before onCreate has built the adapter. Otherwise it
        // expands the app bar with animation and scrolls the current page.
        if (isVisible() == false || adapter == null) {
            return;
        }
        appBarLayout.setExpanded(true, true);
        adapter.getItem(vpContent.getCurrentItem()).scrollToTop();
    }

    @Override
    public void updateToolbar() {
        ((BaseActivity) getActivity()).hideToolbar();
        tvToolbarTitle.setText(ApplicationState.getCurrentProfile().getFullName());
        ivActionLeft.setImageResource(R.drawable.ic_settings_white);
        ivActionLeft.setOnClickListener(view -> FragmentNavigator.navigateToMainSettings(MeProfileFragment.this));
        ivRightAction.setImageResource(R.drawable.ic_filter);
        // Passes the current filterState, possibly null, to the filter screen, which sends its
        // result back as a sticky EventFilterState read in setupFilterView.
        ivRightAction.setOnClickListener(view -> FragmentNavigator.navigateToProfileFilterScreen(MeProfileFragment.this, filterState));
        getPresenter().getProfileInfo();
    }

    private void updateFilterStateFragments() {
        // Every page gets the same FilterState instance.
        for (BaseFragment baseFragment : adapter.getFragmentList()) {
            baseFragment.setFilterState(filterState);
        }
    }

    @Override
    public OwnerProfilePresenter providePresenter() {
        // The host activity must be a BasePresenterActivity, or this cast fails.
        return new OwnerProfilePresenter((BasePresenterActivity) getActivity());
    }

    @Override
    public void showProfileInfo(final Profile profile) {
        // A null profile leaves the header as it was and does not replace the cached profile.
        if (profile == null) {
            return;
        }
        if (profile.getPostCount() == 0) {
            tvStartLog.setVisibility(View.VISIBLE);
        } else {
            tvStartLog.setVisibility(View.GONE);
        }
        // Caches the profile so that the header click handler and updateToolbar read the latest
        // values.
        ApplicationState.setCurrentProfile(profile);

        // Fires only for a post count of exactly 1. A profile with 2 posts, or one received after
        // the popup was already marked shown, shows nothing.
        if (profile.getPostCount() == 1 && !CreatePostManager.isCongratPopupShow()) {
            showCongratDialog();
        }

        if (profile.getMentionAboutMe() != null && !profile.getMentionAboutMe().isEmpty()) {
            // Builds spans for mentions and tags from the about text. The touch listener below
            // makes those spans respond, opening the user screen or the tag.
            SpannableStringBuilder spannableStringWithMentionsAndTags = TextHelper.getSpannableStringWithMentionsAndTags(
                    TextHelper.getTextWithMentions(profile.getMentionAboutMe()),
                    profile.getMentionAboutMe(), new TextHelper.OnMentionClickListener() {
                        @Override
                        public void onMentionClick(User user) {
                            MeProfileFragment.this.onUserClick(user);
                        }
                    }, new TextHelper.OnTagClickListener() {
                        @Override
                        public void onTagClicked(String tag) {
                            MeProfileFragment.this.onTagClick(tag);
                        }
                    });
            tvAboutMe.setText(spannableStringWithMentionsAndTags);
            tvAboutMe.setOnTouchListener(new TextHelper.TouchTextView(spannableStringWithMentionsAndTags));
            tvAboutMe.setVisibility(View.VISIBLE);
            tvAboutMePlaceholder.setVisibility(View.GONE);
        } else {
            // With no about text, a placeholder is shown that opens the profile editor at the
            // About section.
            tvAboutMe.setVisibility(View.GONE);
            tvAboutMePlaceholder.setVisibility(View.VISIBLE);
            tvAboutMePlaceholder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MeProfileFragment.this.onEditClick(MeLogListener.EditOpenSection.About);
                }
            });
        }
        tvFollowersCount.setText(String.valueOf(profile.getFollowerCount()));
        tvFollowingCounts.setText(String.valueOf(profile.getFolloweeCount()));
        // The pending-requests badge is INVISIBLE rather than GONE when the count is 0, so it
        // keeps its place in the layout.
        if (profile.getPendingFollowerCount() > 0) {
            llRequestCountContainer.setVisibility(View.VISIBLE);
            tvRequestsCount.setText(String.valueOf(profile.getPendingFollowerCount()));
        } else {
            llRequestCountContainer.setVisibility(View.INVISIBLE);
        }
        tvPostsCount.setText(String.valueOf(profile.getPostCount()));
        tvCoinsCount.setText(String.valueOf(profile.getPointsAmount()));
        if (profile.getLocation() != null) {
            tvCity.setText(profile.getLocation().getCityName());
            tvCity.setVisibility(View.VISIBLE);
            tvCityPlaceholder.setVisibility(View.GONE);
        } else {
            // With no location, a placeholder opens the editor at the Location section.
            tvCity.setVisibility(View.GONE);
            tvCityPlaceholder.setVisibility(View.VISIBLE);
            tvCityPlaceholder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MeProfileFragment.this.onEditClick(MeLogListener.EditOpenSection.Location);
                }
            });
        }
        // Without an avatar, a two-letter drawable is drawn at the avatar dimension for both width
        // and height.
        if (profile.getAvatar() != null) {
            Glide.with(ivAvatar.getContext())
                    .load(profile.getAvatar().getPresentAvatarFromType(Avatar.Type.MEDIUM))
                    .into(ivAvatar);
        } else {
            ivAvatar.setImageDrawable(UserUtils.getTwoLetterAvatar(profile,
                    ivAvatar.getContext().getResources().getDimensionPixelSize(R.dimen.user_avatar_height_width),
                    ivAvatar.getContext().getResources().getDimensionPixelSize(R.dimen.user_avatar_height_width)));
        }
        // The header views share one listener that dispatches on the view id.
        ivAvatar.setOnClickListener(onClickListener);
        llFollowingCountContainer.setOnClickListener(onClickListener);
        llFollowersCountContainer.setOnClickListener(onClickListener);
        llPostCountContainer.setOnClickListener(onClickListener);
        tvEditBtn.setOnClickListener(onClickListener);
        llCoins.setOnClickListener(onClickListener);
    }

    /**
     * Reads the profile from ApplicationState at click time, so it always acts on the most
     * recently shown profile.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Profile profile = ApplicationState.getCurrentProfile();
            switch (v.getId()) {
                case R.id.ll_coins:
                    onCoinsClick();
                    break;
                case R.id.ivAvatar:
                    // A profile without an avatar makes the avatar tap do nothing.
                    if (profile.getAvatar() == null) {
                        break;
                    }
                    Uri uri = Uri.parse(profile.getAvatar().getPresentAvatarFromType(Avatar.Type.LARGE));
                    // Uses the path of the large avatar URL as the view's transition name.
                    ViewCompat.setTransitionName(ivAvatar, uri.getPath());
                    onAvatarClick(profile.getAvatar(), ivAvatar);
                    break;
                case R.id.tvEditBtn:
                    onEditClick(MeLogListener.EditOpenSection.Default);
                    break;
                case R.id.llFollowingCountContainer:
                    onFollowingsClick(profile);
                    break;
                case R.id.llFollowersCountContainer:
                    onFollowersClick(profile);
                    break;
                case R.id.llPostCountContainer:
                    // Opening the calendar needs at least one post, so a count of 0 ignores the
                    // tap.
                    if (profile.getPostCount() > 0) {
                        onPostCountClick(profile);
                    }
                    break;
            }
        }
    };

    @Override
    public void onFollowingsClick(Profile profile) {
        FragmentNavigator.navigateToMeFollowings(MeProfileFragment.this, false);
    }

    @Override
    public void onFollowersClick(Profile profile) {
        FragmentNavigator.navigateToMeFollowers(MeProfileFragment.this);
    }

    @Override
    public void onEditClick(MeLogListener.EditOpenSection openSection) {
        // Posted sticky so the chosen section can still be read by a subscriber that registers
        // after navigation has started.
        EventBus.getDefault().postSticky(new EventOpenEditSection(openSection));
        FragmentNavigator.navigateToEditProfile(MeProfileFragment.this, ApplicationState.getCurrentProfile());
    }

    @Override
    public void onPostCountClick(Profile profile) {
        // Post count and date taps both open the same calendar screen.
        FragmentNavigator.navigateToMeCalendar(MeProfileFragment.this);
    }

    @Override
    public void onDateClick(Profile profile) {
        FragmentNavigator.navigateToMeCalendar(MeProfileFragment.this);
    }

    @Override
    public void onCoinsClick() {
        CoinsInfoDialogFragment coinsInfoDialogFragment = CoinsInfoDialogFragment.create();
        // Shown with the activity's fragment manager rather than this fragment's child manager.
        coinsInfoDialogFragment.show(getActivity().getSupportFragmentManager(), "CoinsInfoDialogFragment");

    }

    @Override
    public void onAvatarClick(Avatar avatar, View clickedView) {
        Intent intent = new Intent(getContext(), AvatarGalleryActivity.class);
        // The gallery opens at position 0 with the avatar as the only picture passed.
        intent.putExtra("photo_starting_position_key", 0);
        intent.putExtra("PICTURE_KEY", avatar);
        ActivityCompat.startActivity(getContext(), intent, ActivityOptionsCompat.makeBasic().toBundle());

    }

    @Override
    public void onProgressItemClick() {
        Intent intent = new Intent(getContext(), NewPostActivity.class);
        startActivity(intent);
    }

    @Override
    public void onTagClick(String tag) {
        ((BaseActivity) getActivity()).openTag(tag);
    }

    @Override
    public void onUserClick(User user) {
        FragmentNavigator.navigateToOtherUserScreen(this, user);
    }

    @Subscribe(sticky = true)
    public void onPostCreated(EventPostCreated eventCreateNewPost) {
        // Removed first so the same post creation is not handled again on the next register. If
        // visible, the pager returns to the first page and scrolls up.
        EventBus.getDefault().removeStickyEvent(EventPostCreated.class);
        refreshData();
        if (isVisible()) {
            vpContent.setCurrentItem(0);
            scrollToTop();
        }
    }

    @Subscribe(sticky = true)
    public void onUpdateMePostsEvent(EventUpdateMePosts event) {
        // Handled once, like the other sticky events: removed, then every page and the header
        // reload.
        EventBus.getDefault().removeStickyEvent(EventUpdateMePosts.class);
        refreshData();
    }

    @Subscribe()
    public void onUpdateEventProfile(EventUpdateProfileInfo event) {
        getPresenter().getProfileInfo();
    }

    @Override
    public void onReenter(Intent data) {
        super.onReenter(data);
        // Forwards the return from another activity to the page currently shown.
        adapter.getItem(vpContent.getCurrentItem()).onReenter(data);
    }

    @Subscribe
    public void onLocationChanged(EventLocationChanged event) {
        if (firstLocationCall) {
            // The first location fix reloads all pages, which lets the location-dependent page
            // load. The flag is cleared afterwards so later fixes do not reload again.
            refreshData();
            firstLocationCall = false;
        }
    }

    public void updateBinder() {
        // Called when the host activity's upload binder changes, so the subscriptions are made
        // again against the new service.
        setupImageUploadingInform();
    }

    private void setupImageUploadingInform() {
        // The host must be a MainActivity. A null binder leaves the progress view and
        // subscriptions as they are.
        binder = ((MainActivity) getActivity()).getCreatePostBinder();
        if (binder != null) {
            // Each resume and binder update subscribes again, so the previous subscriptions go
            // first.
            uploadSubscriptions.clear();
            // Each progress value hides the bar when the service has no post to send, and
            // otherwise shows the percentage. Values arriving while the fragment is not visible
            // are ignored.
            uploadSubscriptions.add(binder.getService().subscribeToAllPhotoProgress(new EmptySubscriber<Float>() {
                @Override
                public void onNext(Float percent) {
                    super.onNext(percent);
                    if (MeProfileFragment.this.isVisible()) {
                        if (binder.getService().getPostToSend() == null) {
                            progressPostView.setVisibility(View.GONE);
                        } else {
                            progressPostView.bindData(percent);
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    e.printStackTrace();
                }
            }));

            // A cancelled upload clears the image cache and hides the bar. A false value changes
            // nothing.
            uploadSubscriptions.add(binder.getService().subscribeToCancelSubject(new EmptySubscriber<Boolean>() {
                @Override
                public void onNext(Boolean canceled) {
                    super.onNext(canceled);
                    if (canceled) {
                        if (MeProfileFragment.this.isVisible()) {
                            ImageUtils.clearCache(getContext());
                            progressPostView.setVisibility(View.GONE);
                        }
                    }
                }
            }));

            // A finished post hides the bar and clears the image cache, as a cancellation does.
            uploadSubscriptions.add(binder.getService().getPostCreatedSubject().subscribe(new EmptySubscriber<Post>() {
                @Override
                public void onNext(Post post) {
                    super.onNext(post);
                    if (MeProfileFragment.this.isVisible()) {
                        progressPostView.setVisibility(View.GONE);
                        ImageUtils.clearCache(getContext());
                    }
                }
            }));

            // Sets the bar's starting visibility only while photos are still uploading. Once all
            // are uploaded, the bar keeps its current visibility until one of the subscriptions
            // above changes it.
            if (!binder.getService().isAllPhotosUploaded() && MeProfileFragment.this.isVisible()) {
                if (binder.getService().getPostToSend() == null) {
                    progressPostView.setVisibility(View.GONE);
                } else {
                    progressPostView.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
