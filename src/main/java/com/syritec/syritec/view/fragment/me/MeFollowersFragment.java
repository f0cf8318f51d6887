/*
 * Shows the owner's follow requests in a SuperSlim list with pull-to-refresh and endless
 * scrolling, and passes row actions to OwnerFollowersPresenter. Refresh asks the presenter for a
 * reset load, and reaching the list end asks for the next page. The presenter reports back through
 * showFollowRequests and showProgress. An empty result shows a placeholder that opens the invite
 * friends screen.
 */
package com.syritec.syritec.view.fragment.me;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.tonicartos.superslim.LayoutManager;
import com.syritec.syritec.R;
import com.syritec.syritec.model.dto.FollowingRequestItem;
import com.syritec.syritec.model.dto.User;
import com.syritec.syritec.presenter.profile.OwnerFollowersPresenter;
import com.syritec.syritec.presenter.view.profile.UserFollowRequestView;
import com.syritec.syritec.view.activity.base.BaseActivity;
import com.syritec.syritec.view.activity.base.BasePresenterActivity;
import com.syritec.syritec.view.adapter.profile.MeFollowersAdapter;
import com.syritec.syritec.view.fragment.base.BaseFragment;
import com.syritec.syritec.view.listener.MeFollowersItemClickListener;
import com.syritec.syritec.view.listener.superslim.EndlessSuperSlimScrollListener;
import com.syritec.syritec.view.util.FragmentNavigator;

import java.util.List;

public class MeFollowersFragment extends BaseFragment<OwnerFollowersPresenter, UserFollowRequestView> implements UserFollowRequestView, MeFollowersItemClickListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.srlSwipeRefresh)
    SwipeRefreshLayout srlSwipeRefresh;

    @BindView(R.id.rvData)
    RecyclerView rvData;

    @BindView(R.id.followersPlaceholder)
    View placeHolder;

    /**
     * Created in onViewCreated; it receives each list delivered to showFollowRequests.
     */
    protected MeFollowersAdapter adapter;

    protected LayoutManager layoutManager;

    protected long userId;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_me_followers;
    }

    @Override
    public void showErrorMessage(String message) {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new MeFollowersAdapter(this);
        // The anonymous subclass makes onRestoreInstanceState do nothing, so saved scroll state is
        // not reapplied when the view is restored.
        layoutManager = new LayoutManager(getActivity()) {
            @Override
            public void onRestoreInstanceState(Parcelable state) {

            }
        };
        srlSwipeRefresh.setOnRefreshListener(this);
        updateToolbar();

        rvData.removeAllViews();
        rvData.setLayoutManager(layoutManager);
        rvData.setAdapter(adapter);

        // Each time the listener reaches the list end it asks for more with refresh false; page
        // and totalItemsCount are not used.
        rvData.addOnScrollListener(new EndlessSuperSlimScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                getPresenter().getMeFollowingRequests(false);
            }
        });

        placeHolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentNavigator.navigateToInviteFriends(MeFollowersFragment.this);
            }
        });
    }

    @Override
    public void showFollowRequests(List<FollowingRequestItem> requestItems) {
        // Placeholder visibility follows the list's emptiness, so with zero items the invite
        // placeholder shows. Any result, empty or not, hides the main progress bar.
        if (requestItems.isEmpty()) {
            placeHolder.setVisibility(View.VISIBLE);
        } else {
            placeHolder.setVisibility(View.GONE);
        }
        adapter.setData(requestItems);
        pbMainProgress.setVisibility(View.GONE);
    }

    @Override
    public void showProgress(boolean show) {
        // The inherited pbProgress follows show. The swipe spinner stops only when hiding and only
        // if a refresh is running, so a load started by scrolling leaves it untouched.
        pbProgress.setVisibility(show ? View.VISIBLE : View.GONE);
        if (srlSwipeRefresh.isRefreshing() && !show) {
            srlSwipeRefresh.setRefreshing(false);
        }
    }

    @Override
    public void updateToolbar() {
        ((BaseActivity)getActivity()).hideAllToolbarItems();
        ((BaseActivity)getActivity()).setToolbarTitle(getString(R.string.followers_title));
        ((BaseActivity)getActivity()).setBackIconVisibility(true);
        ((BaseActivity)getActivity()).getRightToolbarActionIcon().setVisibility(View.GONE);
        ((BaseActivity)getActivity()).getRightToolbarActionText().setVisibility(View.GONE);
    }

    @Override
    public OwnerFollowersPresenter providePresenter() {
        return new OwnerFollowersPresenter((BasePresenterActivity) getActivity());
    }

    /**
     * Follow, unfollow, accept and delete each pass only an id to the presenter; itemTitle is not
     * used.
     */
    @Override
    public void onFollowBtnClick(String itemTitle, User user) {
        getPresenter().followUser(user.getId());
    }

    @Override
    public void onUnfollowBtnClick(String itemTitle, User user) {
        getPresenter().unfollowUser(user.getId());
    }

    @Override
    public void onUserClick(User user) {
        FragmentNavigator.navigateToOtherUserScreen(this, user);
    }

    @Override
    public void onRefresh() {
        // Passing true asks for a reset load. The spinner this starts is stopped later by
        // showProgress(false).
        getPresenter().getMeFollowingRequests(true);
    }

    @Override
    public void onAcceptRequestClick(FollowingRequestItem followingRequestItem) {
        getPresenter().acceptRequest(followingRequestItem.getId());
    }

    @Override
    public void onDeleteRequestClick(FollowingRequestItem followingRequestItem) {
        getPresenter().deleteRequest(followingRequestItem.getId());
    }

    @Override
    public void scrollToTop() {
        super.scrollToTop();
        // After the base behaviour, the list also jumps to its first position.
        layoutManager.scrollToPosition(0);
    }
}
