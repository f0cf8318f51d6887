/*
 * Lists the followers or followees of another user, with paging and pull-to-refresh. newInstance
 * stores the user id and the isFollowers flag in the arguments under the base fragment's keys.
 * Every load goes through the presenter's getUserFollowers with the matching FollowersKind. The
 * first load runs once the view exists, further pages come from the scroll listener, and a refresh
 * passes true.
 */
package com.syritec.syritec.view.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.syritec.syritec.model.dto.kinds.FollowersKind;
import com.syritec.syritec.view.fragment.base.FollowersBaseFragment;
import com.syritec.syritec.view.listener.EndlessRecyclerViewScrollListener;

/**
 * Followers or followees of another user, chosen by the isFollowers argument.
 */
public class OtherFollowersFragment extends FollowersBaseFragment {

    public static OtherFollowersFragment newInstance(Long userId, boolean isFollowers) {

        Bundle args = new Bundle();
        args.putBoolean(IS_FOLLOWER_KIND_KEY, isFollowers);
        // putLong takes a primitive, so userId is unboxed here and a null id throws.
        args.putLong(USER_ID_KEY, userId);

        OtherFollowersFragment otherFollowersFragment = new OtherFollowersFragment();
        otherFollowersFragment.setArguments(args);
        return otherFollowersFragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // true maps to FOLLOWERS and false to FOLLOWEES; false marks a first load, not a refresh.
        getPresenter().getUserFollowers(false, userId, isFollowers ? FollowersKind.FOLLOWERS : FollowersKind.FOLLOWEES);
    }

    @Override
    protected RecyclerView.OnScrollListener provideRecyclerScrollListener() {
        return new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // The page and count handed in are not used; the presenter is asked for the next
                // batch with the same call as the first load.
                getPresenter().getUserFollowers(false, userId, isFollowers ? FollowersKind.FOLLOWERS : FollowersKind.FOLLOWEES);
            }
        };
    }

    @Override
    public void onRefresh() {
        getPresenter().getUserFollowers(true, userId, isFollowers ? FollowersKind.FOLLOWERS : FollowersKind.FOLLOWEES);
    }
}
