/*
 * Shows another user's posts in a refreshable, endlessly scrolling list with native ad slots, and
 * routes taps on posts, photos, tags and users to other screens. newInstance stores the user and a
 * near-me flag in the arguments, and providePresenter builds the presenter from them. The
 * presenter reports back through showUser, showPosts and showProgress. Reloads with true come from
 * pull-to-refresh, refreshData and location events in near-me mode; the end-of-list listener loads
 * with false. The adapter survives view recreation, while the layout manager, ad handler and
 * scroll listener are rebuilt each time.
 */
package com.syritec.syritec.view.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.syritec.syritec.presenter.profile.OtherProfilePresenter;
import com.syritec.syritec.presenter.view.profile.OtherProfileView;
import com.syritec.syritec.util.manager.FlurryManager;
import com.syritec.syritec.util.manager.filter.FilterState;
import com.syritec.syritec.view.activity.base.BaseActivity;
import com.syritec.syritec.view.activity.base.BasePresenterActivity;
import com.syritec.syritec.view.activity.post.details.PostFullGalleryActivity;
import com.syritec.syritec.view.activity.post.details.PostGalleryActivity;
import com.syritec.syritec.view.adapter.model.DialogItemModel;
import com.syritec.syritec.view.adapter.profile.OtherProfileAdapter;
import com.syritec.syritec.view.dialog.NoTitleSelectorDialog;
import com.syritec.syritec.view.fragment.base.BaseFragment;
import com.syritec.syritec.view.fragment.feed.AdID;
import com.syritec.syritec.view.fragment.feed.NativeAdsHandler;
import com.syritec.syritec.view.listener.EndlessRecyclerViewScrollListener;
import com.syritec.syritec.view.listener.ProfileListener;
import com.syritec.syritec.view.util.FragmentNavigator;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OtherProfileFragment extends BaseFragment<OtherProfilePresenter, OtherProfileView> implements OtherProfileView, ProfileListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Argument keys. The user is stored serialized and read back in several methods; the flag
     * chooses near-me or recent behaviour for loading, tracking and date taps.
     */
    private static final String USER_KEY = "com.syritec.syritec.view.fragment.otherprofilefragment.user_id_key";
    private static final String IS_NEARME_KEY = "com.syritec.syritec.view.fragment.otherprofilefragment.is_nearme_key";
    @BindView(R.id.rvData)
    RecyclerView rvData;
    @BindView(R.id.srlSwipeRefresh)
    SwipeRefreshLayout srlSwipeRefresh;
    private OtherProfileAdapter adapter;
    private User user;
    private LinearLayoutManager layoutManager;
    /**
     * The scroll spot is saved in onPause and restored in onViewCreated. A currentPosition of -1
     * means nothing has been saved yet, so the first creation skips the restore.
     */
    private int top = -1;
    private int currentPosition = -1;
    /**
     * Recreated with each view so that ad loading follows the view lifecycle rather than the
     * fragment's.
     */
    private NativeAdsHandler adsHandler;
    EndlessRecyclerViewScrollListener scrollListener;


    @Override
    public void onStart() {
        super.onStart();
        // Guarded because EventBus refuses to register the same subscriber twice. onStop
        // unregisters it again, so events arrive only while the fragment is started.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

    }

    @Override
    public void onStop() {
        super.onStop();
        final EventBus eventBus = EventBus.getDefault();
        if (eventBus.isRegistered(this)) {
            eventBus.unregister(this);
        }
    }

    @Subscribe
    public void onLocationChanged(EventLocationChanged event) {
        // Reloads from the start only when the fragment is visible and in near-me mode; a hidden
        // or recent-mode profile ignores location changes.
        if (isVisible() && getArguments().getBoolean(IS_NEARME_KEY, false)) {
            getPresenter().getUserPosts(true);
        }
    }


    @Override
    public void setFilterState(FilterState filterState) {
        super.setFilterState(filterState);
        // The presenter keeps its own copy of the filter so the next load uses it.
        getPresenter().setFilterState(filterState);
    }


    /**
     * Arguments, unlike constructor parameters, keep the user and flag when the framework
     * recreates the fragment through the empty constructor.
     */
    public static OtherProfileFragment newInstance(User user, boolean isNearme) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(USER_KEY, user);
        bundle.putBoolean(IS_NEARME_KEY, isNearme);
        OtherProfileFragment fragment = new OtherProfileFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adsHandler = new NativeAdsHandler(getViewLifecycleOwner().getLifecycle(), AdID.InOtherUserLog);
        user = (User) getArguments().getSerializable(USER_KEY);
        srlSwipeRefresh.setOnRefreshListener(this);
        if (adapter == null) {
            // The ad callback reads the adsHandler field only when an ad slot is bound. An adapter
            // kept from an earlier view therefore loads ads through the handler of the current
            // view.
            adapter = new OtherProfileAdapter(this, (adSlot, adGroup) -> adsHandler.loadAd(adSlot, adGroup, getContext()));
            adapter.setFilter(getArguments().getBoolean(IS_NEARME_KEY, false));
        } else {
            // A reused adapter already holds data, so the main spinner is hidden at once instead
            // of waiting for showPosts.
            pbMainProgress.setVisibility(View.GONE);
        }
        layoutManager = new LinearLayoutManager(getActivity());
        rvData.setLayoutManager(layoutManager);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL);
        Drawable horizontalDivider = AppCompatResources.getDrawable(requireContext(), R.drawable.divider);
        // Fails at once with a NullPointerException if the divider drawable cannot be resolved,
        // instead of passing null to the decoration.
        horizontalDivider = Objects.requireNonNull(horizontalDivider);
        itemDecoration.setDrawable(horizontalDivider);
        rvData.addItemDecoration(itemDecoration);
        rvData.setAdapter(adapter);

        // Built here but attached only in onResume and detached in onPause. It is therefore never
        // added twice, and no paging happens while the fragment is paused.
        scrollListener = new EndlessRecyclerViewScrollListener((LinearLayoutManager) rvData.getLayoutManager()) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // false asks for the next page, as opposed to the true used to reload.
                getPresenter().getUserPosts(false);
            }

            @Override
            public void onScrollStateChanged(RecyclerView view, int scrollState) {
                super.onScrollStateChanged(view, scrollState);
                // Heart animations are paused while the user drags the list
                switch (scrollState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        adapter.activeHeart();
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        adapter.disableHeart();
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        break;
                }
            }
        };

        // Restores the position saved by onPause with the saved top as offset, so a first row that
        // was partly scrolled comes back partly scrolled.
        if (currentPosition != -1)
            layoutManager.scrollToPositionWithOffset(currentPosition, top);
    }

    @Override
    public void refreshData() {
        super.refreshData();
        getPresenter().getUserPosts(true);
    }

    @Override
    public void startEventTracking() {
        super.startEventTracking();
        if (getArguments().getBoolean(IS_NEARME_KEY, false)) {
            // The event name depends on the mode, and stopEventTracking passes the same name to
            // stop it.
            FlurryManager.TrackUptimeEvent.trackEventOtherUser("ProfileNearMeUptime", ((User) getArguments().getSerializable(USER_KEY)).getId());
        } else {
            FlurryManager.TrackUptimeEvent.trackEventOtherUser("ProfileRecentUptime", ((User) getArguments().getSerializable(USER_KEY)).getId());
        }
    }

    @Override
    public void stopEventTracking() {
        super.stopEventTracking();
        if (getArguments().getBoolean(IS_NEARME_KEY, false)) {
            FlurryManager.TrackUptimeEvent.stopTrackEvent("ProfileNearMeUptime");
        } else {
            FlurryManager.TrackUptimeEvent.stopTrackEvent("ProfileRecentUptime");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        rvData.addOnScrollListener(scrollListener);
    }

    @Override
    public void onPause() {
        super.onPause();
        View v = rvData.getChildAt(0);
        // Offset of the first visible row relative to the list padding. For example, a row
        // scrolled 40 px past a 16 px top padding has getTop -24, giving top = -40. An empty list
        // stores 0.
        top = (v == null) ? 0 : (v.getTop() - rvData.getPaddingTop());
        currentPosition = layoutManager.findFirstVisibleItemPosition();
        rvData.removeOnScrollListener(scrollListener);
    }

    @Override
    public void updateToolbar() {

    }

    @Override
    public void showUser(User user) {
        // Replaces the argument user. onRefresh reads the id from this field, while the presenter
        // and tracking keep using the argument user.
        this.user = user;
        pbMainProgress.setVisibility(View.GONE);
    }

    @Override
    public void showPosts(List<FeedItem> data) {
        adapter.setData(data);
        pbMainProgress.setVisibility(View.GONE);
    }

    @Override
    public void showProgress(boolean shown) {
        pbProgress.setVisibility(shown ? View.VISIBLE : View.GONE);
        // Only stops the pull-to-refresh spinner; showing progress never starts it, since that
        // happens through the user's swipe.
        if (srlSwipeRefresh.isRefreshing()) {
            if (!shown)
                srlSwipeRefresh.setRefreshing(false);
        }
    }

    @Override
    public void showErrorMessage(String error) {

    }

    @Override
    public OtherProfilePresenter providePresenter() {
        // The host activity has to be a BasePresenterActivity, otherwise the cast throws when the
        // presenter is created.
        return new OtherProfilePresenter(((User) getArguments().getSerializable(USER_KEY)).getId(),
                getArguments().getBoolean(IS_NEARME_KEY, false), (BasePresenterActivity) getActivity());
    }

    @Override
    public void onDateClick(Post post) {
        // In recent mode a date tap opens this user's calendar. In near-me mode it opens the
        // post's restaurant, and does nothing when the post has none.
        if (!getArguments().getBoolean(IS_NEARME_KEY, false)) {
            FragmentNavigator.navigateToOtherCalendar(this, ((User) getArguments().getSerializable(USER_KEY)).getId());
        } else if (post.getRestaurant() != null) {
            FragmentNavigator.navigateToRestaurantDetails(this, post.getRestaurant());
        }
    }

    @Override
    public void onInviteFriendsClick() {
        FragmentNavigator.navigateToInviteFriends(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_other_profile;
    }

    /**
     * Framework recreation needs a public no-argument constructor; state comes from the arguments
     * set in newInstance.
     */
    public OtherProfileFragment() {
    }

    @Override
    public void onRefresh() {
        getPresenter().getUserPosts(true);
        // Reloads both the posts and the profile. user is never null here, because onViewCreated
        // sets it from the arguments before attaching this listener.
        getPresenter().getProfile(user.getId());
    }

    @Override
    public void onPostClick(Post post) {
        FragmentNavigator.navigateToPostDetail(this, post);
    }

    @Override
    public void onCommentsClick(Post post) {
        FragmentNavigator.navigateToPostComments(this, post.getId());
    }

    @Override
    public void onSyritecClick(Post post) {
        FragmentNavigator.navigateToPostSyritecList(this, post.getId());
    }

    @Override
    public void onRestaurantClick(Post post) {
        FragmentNavigator.navigateToRestaurantDetails(this, post.getRestaurant());
    }

    @Override
    public void onPhotoClick(View v, Post post, int position) {
        Intent intent = new Intent(getContext(), PostGalleryActivity.class);
        // Passes the tapped photo's index along with the whole post.
        intent.putExtra("photo_starting_position_key", position);
        intent.putExtra("POST_KEY", post);
        ActivityCompat.startActivity(getContext(), intent, ActivityOptionsCompat.makeBasic().toBundle());
    }

    @Override
    public void onPhotosCounterClick(Post post) {
        Intent intent = new Intent(getActivity(), PostFullGalleryActivity.class);
        intent.putExtra("POST_KEY", post);
        getActivity().startActivity(intent);
    }

    @Override
    public void onTagClicked(Post post, String tag) {
        ((BaseActivity) getActivity()).openTag(tag);
    }

    @Override
    public void onEditPostClick(final Post post, int position) {
        ArrayList<DialogItemModel> extras = new ArrayList<>();
        // The dialog reports the picked row as an index, so the order here fixes the cases below.
        // Row 0 is share; row 1 is the favourite toggle, whose label follows the current state.
        extras.add(new DialogItemModel("Share \ud83d\udc49", true));
        if (!post.getFavorited()) {
            extras.add(new DialogItemModel("Add to Favorites \u2b50\ufe0f", true));
        } else {
            extras.add(new DialogItemModel("Remove from Favorites", true));
        }
        NoTitleSelectorDialog.create(extras, R.string.post_menu_title)
                .withItemSelectedListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                sharePost(post);
                                break;

                            case 1:
                                // The local model is flipped right after the request is sent, and
                                // the whole list is redrawn without waiting for the presenter.
                                // position indexes the adapter's post data, so it has to still
                                // point at the same post when the dialog closes.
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
                })
                .show(getChildFragmentManager(), null);
    }

    @Override
    public void onSyritecHeartClick(Picture picture) {
        // TextUtils.isEmpty treats null as empty, so a null or empty voted value, or one without
        // "wow", calls unVote. Only a value containing "wow" calls vote.
        if (!TextUtils.isEmpty(picture.getVoted()) && picture.getVoted().contains("wow"))
            getPresenter().vote(picture);
        else
            getPresenter().unVote(picture);
    }

    @Override
    public void onUserClick(User user) {
        FragmentNavigator.navigateToOtherUserScreen(this, user);
    }

    @Override
    public void onFBShareClick(Post post) {
        shareToFB(post);
    }


    @Override
    public void scrollToTop() {
        super.scrollToTop();
        // From far down the list, jumps to row 8 first and animates only the rest. At row 50, for
        // example, the animation covers 8 rows instead of 50.
        if (layoutManager.findFirstVisibleItemPosition() > 8) {
            rvData.scrollToPosition(8);
            rvData.smoothScrollToPosition(0);
        } else {
            rvData.smoothScrollToPosition(0);
        }
    }
}
