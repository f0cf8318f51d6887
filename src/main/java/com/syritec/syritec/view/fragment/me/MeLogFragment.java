/*
 * Shows the user's own posts in a swipe-to-refresh list, in one of two modes fixed at creation by
 * a boolean argument: near-me or recent. That flag picks the presenter, the analytics event names,
 * the empty-list placeholder and what a date tap does. The presenter is asked for posts with
 * getPosts(true, true) on refresh, on a location change or when the list empties, and with
 * getPosts(false, false) when endless scrolling wants more. Results come back through showPosts,
 * which fills the adapter. Row actions arrive through the listener field, and a confirmed delete
 * stores eventPostDeleted, which postDeleted later broadcasts on the EventBus.
 */
package com.syritec.syritec.view.fragment.me;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.syritec.syritec.R;
import com.syritec.syritec.model.dto.FeedItem;
import com.syritec.syritec.model.dto.Picture;
import com.syritec.syritec.model.dto.Post;
import com.syritec.syritec.model.dto.User;
import com.syritec.syritec.model.event.EventAppOpen;
import com.syritec.syritec.model.event.EventLocationChanged;
import com.syritec.syritec.model.event.EventPostDelete;
import com.syritec.syritec.model.event.EventUpdateProfileInfo;
import com.syritec.syritec.presenter.profile.ProfileLogPostsPresenter;
import com.syritec.syritec.presenter.view.profile.MeView;
import com.syritec.syritec.util.TipsSharePreferences;
import com.syritec.syritec.util.manager.CreatePostManager;
import com.syritec.syritec.util.manager.FlurryManager;
import com.syritec.syritec.util.manager.filter.FilterState;
import com.syritec.syritec.view.activity.base.BaseActivity;
import com.syritec.syritec.view.activity.base.BasePresenterActivity;
import com.syritec.syritec.view.activity.post.create.NewPostActivity;
import com.syritec.syritec.view.activity.post.details.PostFullGalleryActivity;
import com.syritec.syritec.view.activity.post.details.PostGalleryActivity;
import com.syritec.syritec.view.adapter.model.DialogItemModel;
import com.syritec.syritec.view.adapter.profile.MeLogAdapter;
import com.syritec.syritec.view.dialog.NoTitleSelectorDialog;
import com.syritec.syritec.view.dialog.PositiveNegativeAlertDialog;
import com.syritec.syritec.view.fragment.base.BaseFragment;
import com.syritec.syritec.view.fragment.feed.AdID;
import com.syritec.syritec.view.fragment.feed.NativeAdsHandler;
import com.syritec.syritec.view.listener.EndlessRecyclerViewScrollListener;
import com.syritec.syritec.view.listener.MeLogListener;
import com.syritec.syritec.view.util.FragmentNavigator;
import com.syritec.syritec.view.util.SpanParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MeLogFragment extends BaseFragment<ProfileLogPostsPresenter, MeView> implements MeView,
        SwipeRefreshLayout.OnRefreshListener {

    /**
     * Argument key read throughout the class to tell the near-me mode (true) from the recent mode
     * (false, also the default when absent).
     */
    private static final String IS_NEAREST_ACTIVE_KEY = "is_nearest_active_key";

    @BindView(R.id.srlSwipeRefresh)
    SwipeRefreshLayout srlSwipeRefresh;

    @BindView(R.id.rvData)
    RecyclerView rvData;

    @BindView(R.id.recent_placeholder)
    View recentPlaceholder;

    @BindView(R.id.nearme_placeholder)
    View nearmePlaceholder;

    @BindView(R.id.tv_placeholder_text_nearme)
    TextView tvPlaceholderTextNearme;

    @BindView(R.id.tv_placeholder_text_recent)
    TextView tvPlaceholderTextRecent;

    /**
     * Built when a delete is confirmed in the edit menu and posted by postDeleted, so postDeleted
     * depends on a delete having set it first.
     */
    private EventPostDelete eventPostDeleted;

    /**
     * Kept across view recreation: onViewCreated builds it only when null, so returning to this
     * fragment reuses the loaded rows instead of refetching them.
     */
    private MeLogAdapter adapter;

    private NativeAdsHandler adsHandler;

    /**
     * Pixel offset of the first visible row, saved in onPause and paired with currentPosition to
     * restore the exact scroll spot.
     */
    private int top;
    /**
     * Adapter index of the first visible row at the last pause; -1 means nothing was saved, so
     * onViewCreated skips restoring.
     */
    private int currentPosition;

    protected LinearLayoutManager layoutManager;
    private EndlessRecyclerViewScrollListener scrollListener;

    private boolean mInTransitionMode;
    private Post mClickedPost;
    private Bundle mTmpReenterState;

    public static MeLogFragment newInstance(boolean isNearestActive) {
        Bundle arguments = new Bundle();
        arguments.putBoolean(IS_NEAREST_ACTIVE_KEY, isNearestActive);
        MeLogFragment fragment = new MeLogFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Starts both scroll fields at -1 so the first onViewCreated does not try to restore a
     * position.
     */
    public MeLogFragment() {
        top = -1;
        currentPosition = -1;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Ads are tied to the view lifecycle, not the fragment's, so a new handler is made each
        // time the view is recreated.
        adsHandler = new NativeAdsHandler(getViewLifecycleOwner().getLifecycle(), AdID.InCurrentUser);

        layoutManager = new LinearLayoutManager(getActivity());

        // The main progress bar shows only while the first load is pending; a reused adapter
        // already holds data, so the bar stays hidden.
        if (adapter == null) {
            // Ad rows ask the handler to load into their holder through this callback, which uses
            // the handler that is current when the callback runs.
            adapter = new MeLogAdapter(getContext(), listener, (adId, holder) -> adsHandler.loadAd(adId, holder, getContext()));
            pbMainProgress.setVisibility(View.VISIBLE);
        } else {
            pbMainProgress.setVisibility(View.INVISIBLE);
        }

        srlSwipeRefresh.setOnRefreshListener(this);

        rvData.setLayoutManager(layoutManager);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(requireContext(), LinearLayoutManager.VERTICAL);
        itemDecoration.setDrawable(Objects.requireNonNull(
                AppCompatResources.getDrawable(requireContext(), R.drawable.divider)
        ));
        rvData.addItemDecoration(itemDecoration);
        rvData.setAdapter(adapter);

        // Near the end of the list this asks the presenter for the next batch with getPosts(false,
        // false).
        scrollListener = new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                getPresenter().getPosts(false, false);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Heart taps are enabled once scrolling settles and disabled while the user drags;
                // other states leave them as they are.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        adapter.activeHeart();
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        adapter.disableHeart();
                        break;
                }
            }
        };
        rvData.addOnScrollListener(scrollListener);

        // Restores the spot saved in onPause. For example, if row 5 was first visible with its top
        // at -40 px, this scrolls to row 5 offset by -40.
        if (currentPosition != -1) {
            layoutManager.scrollToPositionWithOffset(currentPosition, top);
        }
    }

    @Override
    public void setFilterState(FilterState state) {
        super.setFilterState(state);
        getPresenter().setFilterState(state);
    }

    @Override
    public void refreshData() {
        super.refreshData();
        getPresenter().getPosts(true, true);
    }

    @Override
    public void onPause() {
        super.onPause();

        View v = rvData.getChildAt(0);
        // Without a visible child the offset falls back to 0. Subtracting the top padding keeps
        // the offset relative to the content area, matching what scrollToPositionWithOffset
        // expects.
        top = (v == null) ? 0 : (v.getTop() - rvData.getPaddingTop());

        currentPosition = layoutManager.findFirstVisibleItemPosition();
        // Detached while paused so the list does not page while off screen; onResume attaches it
        // again.
        rvData.removeOnScrollListener(scrollListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Removing before adding keeps a single registration, since onViewCreated already added
        // the listener before the first onResume.
        rvData.removeOnScrollListener(scrollListener);
        rvData.addOnScrollListener(scrollListener);
        mInTransitionMode = false;
    }

    @Override
    public void startEventTracking() {
        super.startEventTracking();
        // The analytics uptime event name follows the mode, and stopEventTracking must end the
        // same name that this method started.
        if (getArguments().getBoolean(IS_NEAREST_ACTIVE_KEY, false)) {
            FlurryManager.TrackUptimeEvent.trackEvent("LogNearMeUptime");
        } else {
            FlurryManager.TrackUptimeEvent.trackEvent("LogRecentUptime");
        }
    }

    @Override
    public void stopEventTracking() {
        super.stopEventTracking();
        if (getArguments().getBoolean(IS_NEAREST_ACTIVE_KEY, false)) {
            FlurryManager.TrackUptimeEvent.stopTrackEvent("LogNearMeUptime");
        } else {
            FlurryManager.TrackUptimeEvent.stopTrackEvent("LogRecentUptime");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_log;
    }

    @Override
    public void updateToolbar() {
        //NO-OP
    }

    @Override
    public void showErrorMessage(String message) {
        //NO-OP
    }

    @Override
    public void scrollToTop() {
        if (layoutManager != null) {
            // Far down the list, the code jumps to row 8 first so the smooth scroll animates over
            // at most eight rows. For example, from row 40 it jumps to 8 and then glides to 0.
            if (layoutManager.findFirstVisibleItemPosition() > 8) {
                rvData.scrollToPosition(8);
                rvData.smoothScrollToPosition(0);
            } else {
                rvData.smoothScrollToPosition(0);
            }
        }
    }

    @Override
    public void showPosts(List<FeedItem> posts) {
        // The sticky app-open event is used once: only the recent-mode instance turns it into
        // EventPostDownloaded and clears it, so the near-me instance never fires it.
        if (EventBus.getDefault().getStickyEvent(EventAppOpen.class) != null) {
            if (!getArguments().getBoolean(IS_NEAREST_ACTIVE_KEY, false)) {
                EventBus.getDefault().post(new EventPostDownloaded());
                EventBus.getDefault().removeStickyEvent(EventAppOpen.class);
            }
        }
        // An empty result shows the placeholder for the current mode and hides the other one; its
        // text passes through SpanParser before display.
        if (posts.isEmpty()) {
            if (getArguments().getBoolean(IS_NEAREST_ACTIVE_KEY, false)) {
                SpanParser placeholder = new SpanParser(getString(R.string.placeholder_text_nearme));
                tvPlaceholderTextNearme.setText(placeholder.getSpannedText());
                nearmePlaceholder.setVisibility(View.VISIBLE);
                recentPlaceholder.setVisibility(View.GONE);
            } else {
                nearmePlaceholder.setVisibility(View.GONE);
                recentPlaceholder.setVisibility(View.VISIBLE);
                SpanParser placeholder = new SpanParser(getString(R.string.placeholder_text_recent));
                tvPlaceholderTextRecent.setText(placeholder.getSpannedText());
            }
        } else {
            nearmePlaceholder.setVisibility(View.GONE);
            recentPlaceholder.setVisibility(View.GONE);
        }
        //NearMe filter has to be applied after loading first post.
        if (getArguments().getBoolean(IS_NEAREST_ACTIVE_KEY, false) && !posts.isEmpty()) {
            FeedItem feedItem = posts.get(0);
            if (posts.size() > 1 && !feedItem.isPost()) {
                feedItem = posts.get(1);
            }
            if (feedItem.getKind().equalsIgnoreCase("post")) {
                if (feedItem.getPost().getRestaurant() != null
                        && feedItem.getPost().getRestaurant().getDistance() != null) {
                    // This branch is reached only in near-me mode, so the value passed here is
                    // always true.
                    adapter.setFilter(getArguments().getBoolean(IS_NEAREST_ACTIVE_KEY, false));
                } else if (feedItem.getPost().getSpot() != null
                        && feedItem.getPost().getSpot().getDistance() != null) {
                    adapter.setFilter(getArguments().getBoolean(IS_NEAREST_ACTIVE_KEY, false));
                }
            }
        }

        // Records in the shared preferences, once and for good, that the user has posts; an empty
        // result never sets it back.
        if (!TipsSharePreferences.getInstance().isHasPosts() && posts.size() != 0) {
            TipsSharePreferences.getInstance().setHasPosts(true);
        }

        // Data is handed over after the placeholder and filter work, and the first-load progress
        // bar is hidden in every case.
        adapter.setData(posts);
        pbMainProgress.setVisibility(View.GONE);
    }

    @Override
    public void postDeleted() {
        // A profile refresh event is always posted; the delete event is whatever the last
        // confirmed delete in the edit menu stored.
        EventBus.getDefault().post(new EventUpdateProfileInfo());
        EventBus.getDefault().post(eventPostDeleted);
    }

    @Subscribe
    public void onLocationChanged(EventLocationChanged eventLocationChanged) {
        // Only a visible near-me list reloads on a location change; the recent list and hidden
        // instances ignore it.
        if (isVisible() && getArguments().getBoolean(IS_NEAREST_ACTIVE_KEY, false)) {
            getPresenter().getPosts(true, true);
        }
    }

    @Override
    public void showProgress(boolean show) {
        pbProgress.setVisibility(show ? View.VISIBLE : View.GONE);
        // Also ends the pull-to-refresh spinner when loading stops, so a swipe refresh does not
        // keep spinning after its data arrives.
        if (srlSwipeRefresh.isRefreshing() && !show) srlSwipeRefresh.setRefreshing(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The isRegistered checks keep registration one-to-one with start and stop, because
        // EventBus rejects registering the same subscriber twice. Events are received only between
        // onStart and onStop.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        mInTransitionMode = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
    }

    @Override
    public ProfileLogPostsPresenter providePresenter() {
        // The presenter is built with the mode flag and needs the host to be a
        // BasePresenterActivity; otherwise this cast throws.
        return new ProfileLogPostsPresenter((BasePresenterActivity) getActivity(),
                getArguments().getBoolean(IS_NEAREST_ACTIVE_KEY, false));
    }

    @Override
    public void onRefresh() {
        getPresenter().getPosts(true, true);
    }

    @Override
    public void onReenter(Intent intent) {
        mInTransitionMode = false;
    }

    /**
     * Handles every tap coming from rows of the adapter, which receives this object in
     * onViewCreated.
     */
    private MeLogListener listener = new MeLogListener() {
        /**
         * Opens the post's photo gallery at the clicked photo
         * and stores the clicked post in mClickedPost.
         */
        @Override
        public void onPhotoClick(View view, Post post, int photoPosition) {
            mClickedPost = post;

            Intent photoGalleryIntent = new Intent(getContext(), PostGalleryActivity.class);
            // The gallery reads the starting photo index and the post from these extras.
            photoGalleryIntent.putExtra("photo_starting_position_key", photoPosition);
            photoGalleryIntent.putExtra("POST_KEY", post);

            ActivityCompat.startActivity(getContext(), photoGalleryIntent, ActivityOptionsCompat.makeBasic().toBundle());
        }

        @Override
        public void onRestaurantClick(Post post) {
            FragmentNavigator.navigateToRestaurantDetails(MeLogFragment.this, post.getRestaurant());
        }

        @Override
        public void onPhotosCounterClick(Post post) {
            Intent intent = new Intent(getActivity(), PostFullGalleryActivity.class);
            intent.putExtra("POST_KEY", post);
            getActivity().startActivity(intent);
        }

        @Override
        public void onPostClick(Post post) {
            FragmentNavigator.navigateToPostDetail(MeLogFragment.this, post);
        }

        @Override
        public void onCommentsClick(Post post) {
            FragmentNavigator.navigateToPostComments(MeLogFragment.this, post.getId());
        }

        @Override
        public void onSyritecClick(Post post) {
            FragmentNavigator.navigateToPostSyritecList(MeLogFragment.this, post.getId());
        }

        @Override
        public void onTagClicked(Post post, String tag) {
            ((BaseActivity) getActivity()).openTag(tag);
        }

        @Override
        public void onDateClick(Post post) {
            // In recent mode a date tap opens the calendar. In near-me mode it opens the
            // restaurant, or does nothing if the post has none.
            if (!getArguments().getBoolean(IS_NEAREST_ACTIVE_KEY, false))
                FragmentNavigator.navigateToMeCalendar(MeLogFragment.this);
            else {
                if (post.getRestaurant() != null)
                    FragmentNavigator.navigateToRestaurantDetails(MeLogFragment.this, post.getRestaurant());
            }
        }

        @Override
        public void onLogMoreClick() {
            // The post-open counter is raised before starting the new-post screen.
            CreatePostManager.incrementPostOpenCounter();
            startActivity(new Intent(getContext(), NewPostActivity.class));
        }

        @Override
        public void onChangeVisibilityClick(Post post, boolean active) {
            FlurryManager.TrackOneEvent.trackEventWithoutParams("PostVisibilityChanged");
            getPresenter().updatePost(post.getId(), active);
        }

        @Override
        public void onEditPostClick(Post post, int position) {
            // Menu rows are added in a fixed order, and the selection switch below relies on that
            // order: 0 delete, 1 edit, 2 share, 3 favorite toggle. Row 3's label depends on the
            // post's current favorite flag.
            ArrayList<DialogItemModel> items = new ArrayList<>();
            items.add(new DialogItemModel("Delete \uD83D\uDDD1", true));
            items.add(new DialogItemModel("Edit \u270D", true));
            items.add(new DialogItemModel("Share \uD83D\uDC49", true));
            if (!post.getFavorited()) {
                items.add(new DialogItemModel("Add to Favorites \u2B50\uFE0F", true));
            } else {
                items.add(new DialogItemModel("Remove from Favorites", true));
            }
            NoTitleSelectorDialog alertDialog = NoTitleSelectorDialog.create(items, R.string.post_menu_title);
            alertDialog.withItemSelectedListener((dialog, which) -> {
                switch (which) {
                    case 0:
                        PositiveNegativeAlertDialog.getAlertDialog(getString(R.string.delete_dialog_title),
                                getString(R.string.delete_dialog_message),
                                getString(R.string.delete_dialog_btn))
                                .withOnOkClickListener((dialog1, which1) -> {
                                    // After the presenter is asked to delete, the row is removed
                                    // locally at the position captured when the menu opened. Its
                                    // post is kept in eventPostDeleted for postDeleted to
                                    // broadcast.
                                    if (which1 == DialogInterface.BUTTON_POSITIVE) {
                                        getPresenter().deletePost(post.getId());
                                        eventPostDeleted = new EventPostDelete();
                                        eventPostDeleted.setPost(adapter.getPostData().remove(position).getPost());
                                        // With one item or none left, the whole list is redrawn,
                                        // likely so that footer or placeholder rows refresh;
                                        // otherwise only the removed row is animated out.
                                        if (adapter.getPostData().size() <= 1) adapter.notifyDataSetChanged();
                                        else adapter.notifyItemRemoved(position);
                                    }
                                })
                                .show(getChildFragmentManager(), null);
                        break;
                    case 1:
                        Intent intent = new Intent(getContext(), NewPostActivity.class);
                        intent.putExtra("POST_KEY", post);
                        getActivity().startActivity(intent);
                        break;
                    case 2:
                        sharePost(post);
                        break;
                    case 3: {
                        // The branch follows the flag as it was when the menu opened. The server
                        // call, the local flag at that position and a full redraw all go the same
                        // way.
                        if (post.getFavorited()) {
                            getPresenter().removeFromFavorite(post.getId());
                            adapter.getPostData().get(position).getPost().setFavorited(false);
                            adapter.notifyDataSetChanged();
                        } else {
                            getPresenter().addToFavorite(post.getId());
                            adapter.getPostData().get(position).getPost().setFavorited(true);
                            adapter.notifyDataSetChanged();
                        }
                        break;
                    }
                }
            }).show(getChildFragmentManager(), null);
        }

        @Override
        public void onSyritecHeartClick(Picture picture) {
            if (!TextUtils.isEmpty(picture.getVoted()) && picture.getVoted().contains("wow"))
                getPresenter().vote(picture);
            else getPresenter().unVote(picture);
        }

        @Override
        public void onUserClick(User user) {
            FragmentNavigator.navigateToOtherUserScreen(MeLogFragment.this, user);
        }

        @Override
        public void onFBShareClick(Post post) {
            shareToFB(post);
        }
    };

    @Override
    public void deletePost(Post post) {
        super.deletePost(post);
        adapter.deletePost(post);
        // If removing this post empties the adapter, the list is refetched from the start with
        // getPosts(true, true).
        if (adapter.getItemCount() == 0) {
            getPresenter().getPosts(true, true);
        }
    }

    /**
     * Marker event carrying no data, posted once by showPosts in recent mode when the app-open
     * sticky event is present.
     */
    public static class EventPostDownloaded { }
}
