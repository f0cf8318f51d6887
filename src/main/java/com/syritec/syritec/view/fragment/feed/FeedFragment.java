/*
 * Shows a swipe-to-refresh, endlessly paging list of feed items. A boolean argument picks the
 * follow feed or a near-me feed, and it is passed to the presenter built in providePresenter.
 * Loads are requested with getFeeds(true) for a full reload or getFeeds(false) for the next page,
 * and results come back through showFeeds and showProgress. Scroll position is saved in onPause
 * and restored when the view is recreated. The paging listener is attached only between onResume
 * and onPause, and the fragment is on the default EventBus only from onStart to onStop.
 */
package com.syritec.syritec.view.fragment.feed;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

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
import com.syritec.syritec.model.event.EventLocationChanged;
import com.syritec.syritec.presenter.FeedsPresenter;
import com.syritec.syritec.presenter.view.feed.FeedsView;
import com.syritec.syritec.util.ApplicationState;
import com.syritec.syritec.util.ContactUploaderUtil;
import com.syritec.syritec.util.PossibleFriendsBannerHelper;
import com.syritec.syritec.util.manager.FilterManager;
import com.syritec.syritec.util.manager.FlurryManager;
import com.syritec.syritec.view.activity.base.BaseActivity;
import com.syritec.syritec.view.activity.base.BasePresenterActivity;
import com.syritec.syritec.view.activity.post.details.PostFullGalleryActivity;
import com.syritec.syritec.view.activity.post.details.PostGalleryActivity;
import com.syritec.syritec.view.adapter.feed.PostAdapter;
import com.syritec.syritec.view.adapter.model.DialogItemModel;
import com.syritec.syritec.view.dialog.NoTitleSelectorDialog;
import com.syritec.syritec.view.fragment.base.BaseFragment;
import com.syritec.syritec.view.listener.EndlessRecyclerViewScrollListener;
import com.syritec.syritec.view.listener.OnFeedPostClickListener;
import com.syritec.syritec.view.util.FragmentNavigator;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FeedFragment extends BaseFragment<FeedsPresenter, FeedsView> implements FeedsView, SwipeRefreshLayout.OnRefreshListener {

    private static final String TAG = "FeedFragment";
    /**
     * Argument key for the near-me flag, read by providePresenter (defaulting to false),
     * onLocationChanged and showFeeds.
     */
    private static final String IS_NEAR_ME_KEY = "IS_NEAR_ME_KEY";

    @BindView(R.id.srlSwipeRefresh)
    SwipeRefreshLayout srlSwipeRefresh;
    @BindView(R.id.rvData)
    RecyclerView rvData;
    @BindView(R.id.feedInvitePlaceholder)
    View tvInviteFriends;

    /**
     * Held on the fragment rather than the view, so a later onViewCreated on the same instance
     * reuses the adapter and its loaded items instead of building a new one.
     */
    private PostAdapter adapter;
    /**
     * Rebuilt in every onViewCreated and cleared before each full reload in refreshData and
     * onRefresh.
     */
    private NativeAdsHandler adsHandler;
    private EndlessRecyclerViewScrollListener scrollListener;

    protected LinearLayoutManager layoutManager;
    /**
     * Set in onPause, where -1 means nothing saved and the restore in onViewCreated is skipped;
     * e.g. if item 5 is first visible with its top 40 px above the padding edge, currentPosition
     * is 5, top is -40, and the list reopens with scrollToPositionWithOffset(5, -40).
     */
    private int currentPosition = -1;
    private int top = -1;


    public static FeedFragment newInstance(boolean isNearMe) {
        Bundle args = new Bundle();
        args.putBoolean(IS_NEAR_ME_KEY, isNearMe);

        FeedFragment f = new FeedFragment();
        f.setArguments(args);
        return f;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_feed;
    }

    @Override
    public void updateToolbar() {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        updateToolbar();
        // Bound to the view lifecycle rather than the fragment lifecycle, matching the view it
        // loads ads into.
        adsHandler = new NativeAdsHandler(getViewLifecycleOwner().getLifecycle(), AdID.InFeed);

        layoutManager = new LinearLayoutManager(getActivity());

        if (adapter == null) {
            // The lambda reads the adsHandler field each time it runs, so even a reused adapter
            // loads ads through the handler of the current view.
            adapter = new PostAdapter(listener, PossibleFriendsBannerHelper.isShowPossibleBanner(), layoutManager, (adId, container) -> {
                adsHandler.loadAd(adId, container, getContext());
            });
        } else {
            // Items from before are already in the adapter, so the main spinner is hidden at once
            // and the invite view is shown only if the list is empty.
            pbMainProgress.setVisibility(View.GONE);
            if (adapter.getItemCount() == 0) {
                tvInviteFriends.setVisibility(View.VISIBLE);
            }
        }

        tvInviteFriends.setOnClickListener(v -> {
            FragmentNavigator.navigateToInviteFriends(FeedFragment.this);
        });

        rvData.setLayoutManager(layoutManager);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL);
        // requireNonNull throws at once if the divider drawable cannot be resolved, instead of
        // failing later inside the decoration.
        itemDecoration.setDrawable(Objects.requireNonNull(AppCompatResources.getDrawable(requireContext(), R.drawable.divider)));
        rvData.addItemDecoration(itemDecoration);
        srlSwipeRefresh.setOnRefreshListener(this);
        rvData.setAdapter(adapter);
        // Only built here; onResume attaches it and onPause removes it, so paging and heart
        // toggling run only while the fragment is resumed.
        scrollListener = new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // page and totalItemsCount are ignored; the only difference from the full reloads
                // in refreshData and onRefresh is the false flag.
                getPresenter().getFeeds(false);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Hearts are enabled when scrolling stops and disabled when a drag starts;
                // SCROLL_STATE_SETTLING matches no case, so the disabled state lasts through a
                // fling until idle.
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

        // Restores the position saved by the last onPause; the restore is skipped before any pause
        // has been recorded.
        if (currentPosition != -1) {
            layoutManager.scrollToPositionWithOffset(currentPosition, top);
        }
    }

    /**
     * Initialised with the fragment, before onViewCreated, so it already exists when the adapter
     * is first built; each callback hands off to the presenter, a navigator or a started activity.
     */
    private OnFeedPostClickListener listener = new OnFeedPostClickListener() {

        @Override
        public void onSeeAllClick() {
            FragmentNavigator.navigateToPossibleFriends(FeedFragment.this);
        }

        @Override
        public void onFollowBtnClick(String source, User feedItem) {
            // Only the user's id is sent; source is not used.
            getPresenter().followUser(feedItem.getId());
        }

        @Override
        public void onUnfollowBtnClick(String source, User feedItem) {
            getPresenter().unfollowUser(feedItem.getId());
        }

        @Override
        public void onUserClick(User user) {
            FragmentNavigator.navigateToOtherUserScreen(FeedFragment.this, user);
        }

        @Override
        public void onFBShareClick(Post post) {
            shareToFB(post);
        }

        @Override
        public void onPhotoClick(View photo, Post post, int position) {
            // Opens the gallery at the tapped photo index with the post as the POST_KEY extra; the
            // photo view is not used, and the options are plain makeBasic ones.
            Intent i = new Intent(getContext(), PostGalleryActivity.class);
            i.putExtra("photo_starting_position_key", position);
            i.putExtra("POST_KEY", post);
            ActivityCompat.startActivity(getContext(), i, ActivityOptionsCompat.makeBasic().toBundle());
        }

        @Override
        public void onRestaurantClick(Post post) {
            FragmentNavigator.navigateToRestaurantDetails(FeedFragment.this, post.getRestaurant());
        }

        @Override
        public void onPostClick(Post post) {
            FragmentNavigator.navigateToPostDetail(FeedFragment.this, post);
        }

        @Override
        public void onInviteBannerClick() {
            FlurryManager.TrackOneEvent.trackBannerUsedEvent(FlurryManager.TrackOneEvent.BannerKind.InviteFriends);
            FragmentNavigator.navigateToInviteFriends(FeedFragment.this);
        }

        @Override
        public void onFindBannerClick() {
            FlurryManager.TrackOneEvent.trackBannerUsedEvent(FlurryManager.TrackOneEvent.BannerKind.FindFriends);
            // Goes to the contact-based invite flow while the contact dialog should still show,
            // and otherwise straight to the possible friends list.
            if (ContactUploaderUtil.isShowContactDialog()) {
                FragmentNavigator.navigateToInviteFriendsFromFindBanner(FeedFragment.this);
            } else {
                FragmentNavigator.navigateToPossibleFriends(FeedFragment.this);
            }
        }

        @Override
        public void onFavoriteClick(Post post, int position) {

            // Tells the presenter and flips the flag on the adapter's item at position at once,
            // without waiting for a reply; position must still index the adapter's current data or
            // get throws, and notifyDataSetChanged redraws every row.
            if (post.getFavorited()) {
                getPresenter().removeFromFavorite(post.getId());
                adapter.getPostData().get(position).getPost().setFavorited(false);
                adapter.notifyDataSetChanged();
            } else {
                getPresenter().addToFavorite(post.getId());
                adapter.getPostData().get(position).getPost().setFavorited(true);
                adapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onCommentsClick(Post post) {
            FragmentNavigator.navigateToPostComments(FeedFragment.this, post.getId());
        }

        @Override
        public void onSyritecClick(Post post) {
            FragmentNavigator.navigateToPostSyritecList(FeedFragment.this, post.getId());
        }

        @Override
        public void onPhotosCounterClick(Post post) {

            Intent mapIntent = new Intent(getActivity(), PostFullGalleryActivity.class);
            mapIntent.setExtrasClassLoader(Post.class.getClassLoader());
            mapIntent.putExtra("POST_KEY", post);
            getActivity().startActivity(mapIntent);
        }

        @Override
        public void onTagClicked(Post post, String tagName) {
            ((BaseActivity) getActivity()).openTag(tagName);
        }

        @Override
        public void onEditPostClick(Post post, int position) {

            // The click handler relies on this fixed order: index 0 is share and index 1 is the
            // favorite toggle, whose label follows the current state.
            ArrayList<DialogItemModel> items = new ArrayList<>();

            DialogItemModel shareItem = new DialogItemModel("Share 👉", true);
            items.add(shareItem);

            if (!post.getFavorited()) {
                DialogItemModel addToFavorites = new DialogItemModel("Add to Favorites ⭐️", true);
                items.add(addToFavorites);
            } else {
                DialogItemModel deleteFromFavorites = new DialogItemModel("Remove from Favorites", true);
                items.add(deleteFromFavorites);
            }

            NoTitleSelectorDialog.create(items, R.string.post_menu_title).withItemSelectedListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    switch (which) {
                        case 0:
                            sharePost(post);
                            break;

                        case 1:
                            // Reads post.getFavorited() again at click time, so the toggle acts on
                            // the state then rather than the state when the menu was built.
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

            if(!TextUtils.isEmpty(picture.getVoted()) && picture.getVoted().contains("wow")) {

                getPresenter().vote(picture);
            } else {

                getPresenter().unVote(picture);
            }
        }
    };

    @Subscribe
    public void onLocationChanged(EventLocationChanged event) {

        // Only a visible near-me feed reloads; a hidden fragment or the follow feed ignores the
        // event.
        if (isVisible()) {
            if (getArguments().getBoolean(IS_NEAR_ME_KEY)) {
                refreshData();
            }
        }
    }

    @Override
    public void onPause() {

        super.onPause();
        // Captured before the listener goes: top is the first child's offset from the list's top
        // padding, or 0 with no children; an empty list gives NO_POSITION (-1), which leaves the
        // restore off.
        View topView = rvData.getChildAt(0);
        top = topView != null ? (topView.getTop() - rvData.getPaddingTop()) : 0;
        currentPosition = layoutManager.findFirstVisibleItemPosition();
        // Pairs with addOnScrollListener in onResume, so repeated pause/resume cycles never stack
        // listeners.
        rvData.removeOnScrollListener(scrollListener);

        // Stops the uptime event that onResume starts under the same name.
        FlurryManager.TrackUptimeEvent.stopTrackEvent("FeedFollowingUptime");
    }

    @Override
    public void onStop() {

        super.onStop();

        // The check keeps onStop harmless when the fragment is not registered; onStart has the
        // matching guard on register.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void refreshData() {

        super.refreshData();
        // Ads are cleared before the presenter reloads from the start.
        adsHandler.clear();
        getPresenter().getFeeds(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        FlurryManager.TrackUptimeEvent.trackEvent("FeedFollowingUptime");
        rvData.addOnScrollListener(scrollListener);
    }

    @Override
    public void scrollToTop() {

        // jump near the top first so the smooth scroll stays short
        if (layoutManager.findFirstVisibleItemPosition() > 8) {
            if (rvData != null) {
                // Example: from first visible position 40 the list jumps to 8 and animates eight
                // rows up; from 8 or less it animates the whole way.
                rvData.scrollToPosition(8);
                rvData.smoothScrollToPosition(0);
                return;
            }
        }
        if(rvData != null) {
            rvData.smoothScrollToPosition(0);
        }
    }

    @Override
    public void showFeeds(List<FeedItem> feedItems) {

        // Three outcomes: empty with filters active shows the filter placeholder, empty without
        // filters shows the invite view, and any items hide both.
        tvInviteFriends.setVisibility(View.GONE);
        if (feedItems.isEmpty() && FilterManager.isFiltersEnabled()) {

            Log.d(TAG, "empty data for filters");
            placeHolder.setVisibility(View.VISIBLE);
            placeHolder.setIcon(R.drawable.ic_posts_placeholder);
            placeHolder.setTitle("Currently no posts for this filter settings.");
        } else if(feedItems.isEmpty()){
            placeHolder.setVisibility(View.GONE);
            tvInviteFriends.setVisibility(View.VISIBLE);
        } else {
            placeHolder.setVisibility(View.GONE);
            tvInviteFriends.setVisibility(View.GONE);
        }

        adapter.setData(feedItems);

        // Filter mode is switched on only for the near-me feed with a known location, and only if
        // it is not on already; nothing here switches it off.
        if (getArguments().getBoolean(IS_NEAR_ME_KEY) && ApplicationState.getCurrentLocation() != null && !adapter.isFilter()) {
            adapter.setFilter(true);
        }
        // Hides the first-load spinner once data has arrived, whether or not it is empty.
        pbMainProgress.setVisibility(View.GONE);
    }

    @Override
    public void showErrorMessage(String message) {

    }

    @Override
    public void showProgress(boolean isShow) {
        pbProgress.setVisibility(isShow ? View.VISIBLE : View.GONE);
        // The swipe spinner starts itself on the pull gesture, so it is only ever stopped here,
        // once loading ends.
        if (srlSwipeRefresh.isRefreshing() && !isShow) {
            srlSwipeRefresh.setRefreshing(false);
        }
    }

    @Override
    public FeedsPresenter providePresenter() {
        // The near-me flag defaults to false when missing; the cast requires the host activity to
        // be a BasePresenterActivity.
        return new FeedsPresenter((BasePresenterActivity) getActivity(), getArguments().getBoolean(IS_NEAR_ME_KEY, false));
    }

    @Override
    public void onReenter(Intent data) {

    }

    @Override
    public void onRefresh() {
        // Reloads like refreshData but without super.refreshData, and also switches off the
        // adapter's possible-friends item.
        adsHandler.clear();
        getPresenter().getFeeds(true);
        adapter.setPossibleItemEnabled(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
}
