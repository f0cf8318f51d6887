/*
 * Lists possible friends in a paged list that can be pulled to refresh, where each user can be
 * followed, unfollowed or opened. On view creation it sets the toolbar to a title plus a Done
 * action that goes back. It then wires the adapter and an endless scroll listener that asks the
 * presenter for more pages. The presenter answers through showPossibleFriends and showProgress,
 * and an empty list closes the screen.
 */
package com.syritec.syritec.view.fragment.me.invite;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.syritec.syritec.R;
import com.syritec.syritec.model.dto.User;
import com.syritec.syritec.presenter.FacebookFriendsPresenter;
import com.syritec.syritec.presenter.view.feed.PossibleFriendsView;
import com.syritec.syritec.view.activity.base.BaseActivity;
import com.syritec.syritec.view.activity.base.BasePresenterActivity;
import com.syritec.syritec.view.adapter.FacebookFriendsAdapter;
import com.syritec.syritec.view.fragment.base.BaseFragment;
import com.syritec.syritec.view.listener.EndlessRecyclerViewScrollListener;
import com.syritec.syritec.view.listener.UserItemListener;
import com.syritec.syritec.view.util.FragmentNavigator;
import com.syritec.syritec.view.widget.WorkSansTextView;

import java.util.List;

public class FacebookInviteFragment extends BaseFragment<FacebookFriendsPresenter, PossibleFriendsView>
        implements PossibleFriendsView, SwipeRefreshLayout.OnRefreshListener, UserItemListener {
  @BindView(R.id.rvData)
  RecyclerView rvData;
  @BindView(R.id.pbProgress)
  ProgressBar pbProgress;
  @BindView(R.id.pbProgressMain)
  ProgressBar pbMainProgress;
  @BindView(R.id.srlSwipeRefresh)
  SwipeRefreshLayout srlSwipeRefresh;

  protected FacebookFriendsAdapter adapter;
  private LinearLayoutManager linearLayoutManager;

  /**
   * The arguments bundle is empty; it only gives the fragment an arguments object.
   */
  public static FacebookInviteFragment newInstance() {
    Bundle args = new Bundle();

    FacebookInviteFragment fragment = new FacebookInviteFragment();
    fragment.setArguments(args);

    return fragment;
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_facebook_friends;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    updateToolbar();

    srlSwipeRefresh.setOnRefreshListener(this);

    // A fresh adapter is made on every view creation, so it holds only what the presenter delivers
    // next.
    adapter = new FacebookFriendsAdapter(this);

    linearLayoutManager = new LinearLayoutManager(getActivity());
    rvData.setLayoutManager(linearLayoutManager);
    rvData.setAdapter(adapter);
    // Must come after the layout manager is assigned, because the listener captures
    // linearLayoutManager when it is built.
    rvData.addOnScrollListener(provideScrollListener());
  }

  /**
   * Protected so that subclasses can supply another listener; the default one asks for the next
   * page with false, while onRefresh passes true.
   */
  protected RecyclerView.OnScrollListener provideScrollListener() {
    return new EndlessRecyclerViewScrollListener(linearLayoutManager) {
      @Override
      public void onLoadMore(int page, int totalItemsCount) {
        getPresenter().getPossibleFriends(false);
      }
    };
  }

  @Override
  public void updateToolbar() {
    ((BaseActivity) getActivity()).hideAllToolbarItems();
    ((BaseActivity) getActivity()).setToolbarTitle(R.string.facebook_friends_title);

    // Every cast requires the host to be a BaseActivity, or it throws ClassCastException; the Done
    // text is shown and wired again on each call.
    final WorkSansTextView action = ((BaseActivity) getActivity()).getRightToolbarActionText();
    action.setVisibility(View.VISIBLE);
    action.setText(R.string.done);
    action.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        getActivity().onBackPressed();
      }
    });
  }

  @Override
  public FacebookFriendsPresenter providePresenter() {
    return new FacebookFriendsPresenter((BasePresenterActivity) getActivity());
  }

  @Override
  public void showErrorMessage(String error) {

  }

  @Override
  public void showPossibleFriends(List<User> users) {
    adapter.setData(users);

    pbMainProgress.setVisibility(View.GONE);

    // An empty result leaves the screen through a back press, and this includes a refresh that
    // returns nothing.
    if (users.isEmpty()) {
      getActivity().onBackPressed();
    }
  }

  @Override
  public void onFollowBtnClick(String source, User user) {
    getPresenter().followUser(user.getId());
  }

  @Override
  public void onUnfollowBtnClick(String source, User user) {
    getPresenter().unfollowUser(user.getId());
  }

  @Override
  public void onRefresh() {
    getPresenter().getPossibleFriends(true);
  }

  @Override
  public void showProgress(boolean show) {
    // Once loading stops, the pull-to-refresh spinner is hidden as well.
    pbProgress.setVisibility(show ? View.VISIBLE : View.GONE);

    if (srlSwipeRefresh.isRefreshing() && !show) {
      srlSwipeRefresh.setRefreshing(false);
    }
  }

  @Override
  public void onUserClick(User user) {
    FragmentNavigator.navigateToOtherUserScreen(this, user);
  }
}
