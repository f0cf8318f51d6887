/*
 * Shows a swipe-refreshable list of users, either followers or followings depending on a fragment
 * argument, with FollowersPresenter as its presenter. onViewCreated reads the arguments, then
 * wires the adapter, layout manager, refresh listener, a scroll listener that each subclass
 * provides, and the empty-list placeholder. The presenter drives the view through showUsers and
 * showProgress. Item taps either go to the presenter as follow or unfollow calls, or navigate to
 * the user's screen or the invite screen.
 */
package com.syritec.syritec.view.fragment.base;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.syritec.syritec.R;
import com.syritec.syritec.model.dto.User;
import com.syritec.syritec.presenter.FollowersPresenter;
import com.syritec.syritec.presenter.view.profile.UserListView;
import com.syritec.syritec.view.activity.base.BaseActivity;
import com.syritec.syritec.view.adapter.profile.UsersAdapter;
import com.syritec.syritec.view.listener.UserItemListener;
import com.syritec.syritec.view.util.FragmentNavigator;

import java.util.List;

public abstract class FollowersBaseFragment extends BaseFragment<FollowersPresenter, UserListView> implements UserListView, UserItemListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Keys the caller puts in the arguments bundle; onViewCreated reads them and needs
     * getArguments to be non-null.
     */
    public static final String IS_FOLLOWER_KIND_KEY = "com.syritec.syritec.fragment.ME.is_follower_kind_key";
    public static final String USER_ID_KEY = "com.syritec.syritec.fragment.ME.user_id_key";

    @BindView(R.id.rvData)
    RecyclerView rvData;

    @BindView(R.id.srlSwipeRefresh)
    SwipeRefreshLayout srlSwipeRefresh;

    /**
     * This View field hides BaseFragment's placeHolder of the same name; each binding class fills
     * its own field.
     */
    @BindView(R.id.followersPlaceholder)
    View placeHolder;

    /**
     * Defaults to false, and userId to -1, when the arguments lack the keys.
     */
    protected boolean isFollowers;
    protected long userId;

    protected UsersAdapter adapter;
    protected LinearLayoutManager layoutManager;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        isFollowers = getArguments().getBoolean(IS_FOLLOWER_KIND_KEY, false);
        userId = getArguments().getLong(USER_ID_KEY,-1);

        adapter = new UsersAdapter(this);
        layoutManager = new LinearLayoutManager(getActivity());

        srlSwipeRefresh.setOnRefreshListener(this);

        // Called after isFollowers is read, because the toolbar title depends on it.
        updateToolbar();

        rvData.setLayoutManager(layoutManager);
        rvData.setAdapter(adapter);
        // Subclasses decide what scrolling triggers.
        rvData.addOnScrollListener(provideRecyclerScrollListener());
        // Tapping the empty-list placeholder opens the invite-friends screen.
        placeHolder.setOnClickListener(v -> FragmentNavigator.navigateToInviteFriends(this));
    }

    @Override
    public void scrollToTop() {
        super.scrollToTop();
        // Far from the top, the list jumps to row 8 first so the animation covers at most eight
        // rows; at row 40 it jumps to 8, then smooth-scrolls to 0.
        if(layoutManager.findFirstVisibleItemPosition() > 8){
            rvData.scrollToPosition(8);
            rvData.smoothScrollToPosition(0);
        }else{
            rvData.smoothScrollToPosition(0);
        }
    }

    @Override
    public void showUsers(List<User> users) {
        // An empty list shows the placeholder; the adapter still receives the empty list, clearing
        // old rows.
        if(users.isEmpty()){
            placeHolder.setVisibility(View.VISIBLE);
        }else{
            placeHolder.setVisibility(View.GONE);
        }
        adapter.setData(users);
        // Hides the main loader once any result, empty or not, arrives.
        pbMainProgress.setVisibility(View.GONE);
    }


    protected abstract RecyclerView.OnScrollListener provideRecyclerScrollListener();

    @Override
    public void showProgress(boolean show) {
        pbProgress.setVisibility(show ? View.VISIBLE : View.GONE);
        // The swipe spinner is only stopped here, when progress ends, never started.
        if(srlSwipeRefresh.isRefreshing() && !show){
            srlSwipeRefresh.setRefreshing(false);
        }
    }

    /**
     * Errors from the presenter are ignored on this screen.
     */
    @Override
    public void showErrorMessage(String message) {

    }

    @Override
    public void updateToolbar() {
        ((BaseActivity) getActivity()).hideAllToolbarItems();
        ((BaseActivity) getActivity()).setToolbarTitle(getString(isFollowers ? R.string.followers_title : R.string.followings_title));
        ((BaseActivity) getActivity()).setBackIconVisibility(true);
        ((BaseActivity) getActivity()).getRightToolbarActionIcon().setVisibility(View.GONE);
        ((BaseActivity) getActivity()).getRightToolbarActionText().setVisibility(View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_me_followers;
    }

    @Override
    public FollowersPresenter providePresenter() {
        // The presenter receives the host activity, cast to BaseActivity.
        return new FollowersPresenter((BaseActivity) getActivity());
    }

    @Override
    public void onFollowBtnClick(String source, User user) {
        // Only the user's id is forwarded; the presenter performs the follow.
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
