/*
 * Shows a list of notifications with pull-to-refresh, loading more items on scroll, and routing of
 * taps on list items. onViewCreated wires the list: the adapter is created once and kept across
 * view recreations, while the RecyclerView gets a new sectioned LayoutManager and an
 * endless-scroll listener that asks the presenter for more. The presenter reports back through
 * showNotifications and showProgress, which reset the unread counter, switch the placeholder and
 * stop spinners. Adapter callbacks become presenter calls (follow, unfollow) or navigation, and
 * the toolbar is set to show an inbox shortcut with its unread count.
 */
package com.syritec.syritec.view.fragment.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.tonicartos.superslim.LayoutManager;
import com.syritec.syritec.R;
import com.syritec.syritec.model.dto.Notification;
import com.syritec.syritec.model.dto.Picture;
import com.syritec.syritec.model.dto.Post;
import com.syritec.syritec.model.dto.Restaurant;
import com.syritec.syritec.model.dto.User;
import com.syritec.syritec.model.event.EventUpdateActivitiesCounter;
import com.syritec.syritec.presenter.profile.NotificationsPresenter;
import com.syritec.syritec.presenter.view.profile.NotificationsView;
import com.syritec.syritec.util.ApplicationState;
import com.syritec.syritec.util.manager.CreatePostManager;
import com.syritec.syritec.util.manager.FlurryManager;
import com.syritec.syritec.view.activity.base.BaseActivity;
import com.syritec.syritec.view.activity.base.BasePresenterActivity;
import com.syritec.syritec.view.activity.gallery.OnePhotoGalleryActivity;
import com.syritec.syritec.view.activity.post.create.NewPostActivity;
import com.syritec.syritec.view.adapter.profile.NotificationsAdapter;
import com.syritec.syritec.view.fragment.base.BaseFragment;
import com.syritec.syritec.view.listener.superslim.EndlessSuperSlimScrollListener;
import com.syritec.syritec.view.util.FragmentNavigator;
import com.syritec.syritec.view.widget.ProfileCustomPlaceholder;
import com.syritec.syritec.view.widget.WorkSansTextView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NotificationsFragment
    extends BaseFragment<NotificationsPresenter, NotificationsView> implements NotificationsView,
    SwipeRefreshLayout.OnRefreshListener, NotificationsAdapter.OnNotificationClickListener {

  @BindView(R.id.rvData) RecyclerView rvData;
  @BindView(R.id.pbProgress) ProgressBar pbProgress;
  @BindView(R.id.pbProgressMain) ProgressBar pbMainProgress;
  @BindView(R.id.srlSwipeRefresh) SwipeRefreshLayout srlSwipeRefresh;
  /**
   * Not a bound view, so it survives view recreation and keeps its data when the fragment's view
   * is rebuilt.
   */
  NotificationsAdapter adapter;
  @BindView(R.id.notificationPlaceholder) ProfileCustomPlaceholder notifPlaceholder;
  /**
   * Replaced each time the view is created; scrollToTop uses the current one.
   */
  LayoutManager layoutManager;

  @Override public int getLayoutId() {
    return R.layout.fragment_notifications;
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    updateToolbar();

    srlSwipeRefresh.setOnRefreshListener(this);
    layoutManager = new LayoutManager(getActivity());
    // Only the first view creation builds the adapter; later ones attach the existing adapter to
    // the new RecyclerView.
    if (adapter == null) {
      adapter = new NotificationsAdapter(this);
    }

    rvData.setLayoutManager(layoutManager);
    rvData.setAdapter(adapter);
    // The page and count arguments are ignored; each load passes false, unlike the true sent by
    // onRefresh.
    rvData.addOnScrollListener(new EndlessSuperSlimScrollListener(layoutManager) {
      @Override public void onLoadMore(int page, int totalItemsCount) {
        getPresenter().getNotifications(false);
      }
    });
  }

  @Override public void onResume() {
    super.onResume();
    // Starts the uptime event that onPause stops, so the two event names must match.
    FlurryManager.TrackUptimeEvent.trackEvent("ActivitiesUptime");
  }

  @Override public void onPause() {
    super.onPause();
    // Clears a spinner that would otherwise stay on if the fragment pauses mid-refresh.
    srlSwipeRefresh.setRefreshing(false);
    FlurryManager.TrackUptimeEvent.stopTrackEvent("ActivitiesUptime");
  }

  @Override public void showNotifications(List<Notification> notifications) {
    // Any delivered result, even an empty one, zeroes the stored notification count; the sticky
    // post lets subscribers that register later still receive the counter update.
    ApplicationState.resetNotificationCount();
    EventBus.getDefault().postSticky(new EventUpdateActivitiesCounter());
    // An empty list sets up the placeholder layout; a non-empty list hides the placeholder, and
    // the adapter receives the list in both cases.
    if (notifications.isEmpty()) {
      if (notifPlaceholder != null) {
        notifPlaceholder.setupPlaceHolder(R.layout.layout_notification_placeholder);
      }
    } else {
      notifPlaceholder.setVisibility(View.GONE);
    }
    adapter.setData(notifications);
    // INVISIBLE keeps the main spinner's space in the layout, unlike the GONE used for pbProgress.
    pbMainProgress.setVisibility(View.INVISIBLE);
  }

  /**
   * Only the end of loading touches the swipe spinner: it is stopped when a refresh is running and
   * show is false, and it is never started here.
   */
  @Override public void showProgress(boolean show) {
    pbProgress.setVisibility(show ? View.VISIBLE : View.GONE);
    if (srlSwipeRefresh.isRefreshing() && !show) {
      srlSwipeRefresh.setRefreshing(false);
    }
  }

  @Override public void showErrorMessage(String error) {
  }

  /**
   * The null check covers the field having been cleared by the binding's unbind.
   */
  @Override public void onStop() {
    super.onStop();
    if (srlSwipeRefresh != null) {
      srlSwipeRefresh.setRefreshing(false);
      srlSwipeRefresh.destroyDrawingCache();
      srlSwipeRefresh.clearAnimation();
    }
  }

  /**
   * The casts require the host activity to be a BaseActivity; any other host throws
   * ClassCastException.
   */
  @Override public void updateToolbar() {
    ((BaseActivity) getActivity()).hideAllToolbarItems();
    ((BaseActivity) getActivity()).setToolbarTitle(R.string.notifications_title);
    FrameLayout rightAction = ((BaseActivity) getActivity()).getRightActionInboxContainer();
    rightAction.setVisibility(View.VISIBLE);
    WorkSansTextView unreadedInboxCount =
        (WorkSansTextView) rightAction.findViewById(R.id.tvInboxCount);
    // The badge appears only for a count above zero; for zero or less it is hidden.
    if (ApplicationState.getCurrentProfile().getUnreadedInboxCount() > 0) {
      unreadedInboxCount.setVisibility(View.VISIBLE);
      unreadedInboxCount.setText(
          String.valueOf(ApplicationState.getCurrentProfile().getUnreadedInboxCount()));
    } else {
      unreadedInboxCount.setVisibility(View.GONE);
    }
    // Each call replaces the container's click listener, so repeated toolbar updates don't stack
    // listeners.
    rightAction.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        FragmentNavigator.navigateToInboxScreen(NotificationsFragment.this);
      }
    });
  }

  @Override public NotificationsPresenter providePresenter() {
    // The presenter is built from the host activity, which must be a BasePresenterActivity.
    return new NotificationsPresenter((BasePresenterActivity) getActivity());
  }

  @Override public void onRefresh() {
    // true marks a pull-to-refresh, in contrast to the false sent when scrolling loads more.
    getPresenter().getNotifications(true);
  }

  @Override public void onFollowBtnClick(User user) {
    getPresenter().followUser(user.getId());
  }

  @Override public void onUnfollowBtnClick(User user) {
    getPresenter().unfollowUser(user.getId());
  }

  @Override public void onUserClick(User user) {
    FragmentNavigator.navigateToOtherUserScreen(this, user);
  }

  @Override public void onPictureClick(View view, Picture picture, User user) {
    Intent galleryIntent = new Intent(getContext(), OnePhotoGalleryActivity.class);
    // The gallery opens at position 0 with the single tapped picture passed under PICTURE_KEY.
    galleryIntent.putExtra("photo_starting_position_key", 0);
    galleryIntent.putExtra("PICTURE_KEY", picture);
    ActivityCompat.startActivity(getContext(), galleryIntent,
        ActivityOptionsCompat.makeBasic().toBundle());
  }

  @Override public void onCommentNotificationClick(Post post) {
    FragmentNavigator.navigateToPostComments(this, post.getId());
  }

  @Override public void onCommentNotificationClick(Restaurant rest) {
    FragmentNavigator.navigateToRestComments(this, rest.getId());
  }

  /**
   * Three overloads of onCommentNotificationClick are chosen by argument type: a post, a
   * restaurant, or a bare photo id.
   */
  @Override public void onCommentNotificationClick(Long photoId) {
    FragmentNavigator.navigateToPhotoComments(this, photoId);
  }

  @Override public void onPostClick(Post post) {
    FragmentNavigator.navigateToPostDetail(this, post);
  }

  @Override public void onLogNewFoodprintsClick() {
    // The post-open counter is increased before the new-post screen starts.
    CreatePostManager.incrementPostOpenCounter();
    this.startActivity(new Intent(getContext(), NewPostActivity.class));
  }

  @Override public void scrollToTop() {
    super.scrollToTop();
    // Scrolls through this fragment's own LayoutManager, after the base class's scrollToTop runs.
    layoutManager.scrollToPosition(0);
  }
}
