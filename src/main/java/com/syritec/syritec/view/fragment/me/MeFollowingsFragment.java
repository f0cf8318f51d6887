/*
 * Loads a followers or followees list through getMeFollowers, with the inherited isFollowers flag
 * picking FOLLOWERS or FOLLOWEES for every call. The first page loads as soon as the view is
 * created. Endless scrolling then fetches more with refresh false, and pull-to-refresh passes
 * true.
 */
package com.syritec.syritec.view.fragment.me;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.syritec.syritec.model.dto.kinds.FollowersKind;
import com.syritec.syritec.view.fragment.base.FollowersBaseFragment;
import com.syritec.syritec.view.listener.EndlessRecyclerViewScrollListener;

public class MeFollowingsFragment extends FollowersBaseFragment {

    /**
     * Stores the kind and the user id in the arguments under fixed keys. The method returns the
     * base class type.
     */
    public static FollowersBaseFragment newInstance(long userId, boolean isFollowers) {

        Bundle args = new Bundle();
        args.putBoolean("com.syritec.syritec.fragment.ME.is_follower_kind_key", isFollowers);
        args.putLong("com.syritec.syritec.fragment.ME.user_id_key", userId);

        MeFollowingsFragment meFollowingsFragment = new MeFollowingsFragment();
        meFollowingsFragment.setArguments(args);
        return meFollowingsFragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Initial load with refresh false, made right after the base class has set up the view.
        getPresenter().getMeFollowers(false, isFollowers ? FollowersKind.FOLLOWERS : FollowersKind.FOLLOWEES);
    }

    @Override
    protected RecyclerView.OnScrollListener provideRecyclerScrollListener() {
        return new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                getPresenter().getMeFollowers(false, isFollowers ? FollowersKind.FOLLOWERS : FollowersKind.FOLLOWEES);
            }
        };
    }

    @Override
    public void onRefresh() {
        getPresenter().getMeFollowers(true, isFollowers ? FollowersKind.FOLLOWERS : FollowersKind.FOLLOWEES);
    }
}
