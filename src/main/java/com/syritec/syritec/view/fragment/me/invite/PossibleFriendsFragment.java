/*
 * Shows a paginated list of suggested users whose data comes from PossibleFriendsPresenter.
 * Swiping to refresh asks the presenter for data with true, and scrolling near the end asks for
 * more with false. Results arrive through showPossibleFriends, and progress arrives through
 * showProgress. Follow and unfollow clicks are forwarded by user id, and a user click opens that
 * user's screen. An analytics uptime event runs from onResume to onPause.
 */
package com.syritec.syritec.view.fragment.me.invite;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.tonicartos.superslim.LayoutManager;
import com.syritec.syritec.R;
import com.syritec.syritec.model.dto.User;
import com.syritec.syritec.presenter.profile.PossibleFriendsPresenter;
import com.syritec.syritec.presenter.view.feed.PossibleFriendsView;
import com.syritec.syritec.util.manager.FlurryManager;
import com.syritec.syritec.view.activity.base.BaseActivity;
import com.syritec.syritec.view.activity.base.BasePresenterActivity;
import com.syritec.syritec.view.adapter.profile.PossibleFriendsAdapter;
import com.syritec.syritec.view.fragment.base.BaseFragment;
import com.syritec.syritec.view.listener.UserItemListener;
import com.syritec.syritec.view.listener.superslim.EndlessSuperSlimScrollListener;
import com.syritec.syritec.view.util.FragmentNavigator;
import com.syritec.syritec.view.widget.PlaceHolderWithActionView;

import java.util.List;

public class PossibleFriendsFragment extends BaseFragment<PossibleFriendsPresenter, PossibleFriendsView>
        implements PossibleFriendsView, SwipeRefreshLayout.OnRefreshListener, UserItemListener {

    @BindView(R.id.rvData)
    RecyclerView rvData;

    @BindView(R.id.pbProgress)
    ProgressBar pbProgress;

    @BindView(R.id.pbProgressMain)
    ProgressBar pbMainProgress;

    @BindView(R.id.srlSwipeRefresh)
    SwipeRefreshLayout srlSwipeRefresh;

    @BindView(R.id.placeHolderNew)
    protected PlaceHolderWithActionView placeHolder;

    /**
     * Shared by rvData and the endless scroll listener, so it must be assigned before
     * provideScrollListener runs.
     */
    LayoutManager layoutManager;

    protected PossibleFriendsAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_paginated_list;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        updateToolbar();
        srlSwipeRefresh.setOnRefreshListener(this);

        // Skipping saved state means the list always starts from the top after recreation.
        layoutManager = new LayoutManager(getActivity()) {
            @Override
            public void onRestoreInstanceState(Parcelable state) {
                // Saved layout state is deliberately not restored
            }
        };
        // provideAdapter and provideScrollListener are protected so subclasses can supply their
        // own adapter or paging behaviour.
        adapter = provideAdapter();
        rvData.setLayoutManager(layoutManager);
        rvData.setAdapter(adapter);
        rvData.addOnScrollListener(provideScrollListener());
    }

    @Override
    public void onResume() {
        super.onResume();
        // The same event name is used in onPause, so each resume/pause pair starts and stops one
        // event.
        FlurryManager.TrackUptimeEvent.trackEvent("PossibleFriendsUptime");
    }

    @Override
    public void onPause() {
        super.onPause();
        FlurryManager.TrackUptimeEvent.stopTrackEvent("PossibleFriendsUptime");
    }

    protected RecyclerView.OnScrollListener provideScrollListener() {
        return new EndlessSuperSlimScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemCount) {
                // The page and count arguments are not used; the presenter is asked for the next
                // page with false, unlike refresh, which passes true.
                getPresenter().getPossibleFriends(false);
            }
        };
    }

    protected PossibleFriendsAdapter provideAdapter() {
        return new PossibleFriendsAdapter(this);
    }

    @Override
    public void showPossibleFriends(List<User> users) {
        // An empty result does not call setData, so rows already in the adapter stay, and the
        // placeholder is made visible.
        if (!users.isEmpty()) {
            adapter.setData(users);
            placeHolder.setVisibility(View.GONE);
        } else {
            placeHolder.setTitle("Ooops").setMessage("There are no possible friends right now").setIcon(R.drawable.ic_explore_placeholder_2);
            placeHolder.setVisibility(View.VISIBLE);
        }
        // The main progress bar is hidden whether or not users came back.
        pbMainProgress.setVisibility(View.GONE);
    }

    @Override
    public void showErrorMessage(String message) {

    }

    @Override
    public void showProgress(boolean show) {
        pbProgress.setVisibility(show ? View.VISIBLE : View.GONE);
        // Hiding progress also stops the swipe-refresh spinner if a refresh started it.
        if (srlSwipeRefresh.isRefreshing() && !show) {
            srlSwipeRefresh.setRefreshing(false);
        }
    }

    @Override
    public void updateToolbar() {
        ((BaseActivity) getActivity()).hideAllToolbarItems();
        ((BaseActivity) getActivity()).setToolbarTitle(R.string.possible_friends_title);
        ((BaseActivity) getActivity()).setBackIconVisibility(true);
    }

    @Override
    public PossibleFriendsPresenter providePresenter() {
        return new PossibleFriendsPresenter((BasePresenterActivity) getActivity());
    }

    @Override
    public void onRefresh() {
        getPresenter().getPossibleFriends(true);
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
    public void onUserClick(User user) {
        FragmentNavigator.navigateToOtherUserScreen(this, user);
    }
}
