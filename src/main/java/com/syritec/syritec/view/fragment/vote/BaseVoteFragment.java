/*
 * Shows a scrollable list of votes with pull-to-refresh, a placeholder for an empty list and a
 * link to invite friends. onViewCreated sets the toolbar and builds the layout manager, then asks
 * the subclass for its scroll listener and adapter. The presenter sends results back through
 * showVotes and showProgress, which hide the progress bars and stop the refresh spinner.
 * Subclasses supply the adapter, the paging listener, the refresh action and the toolbar setup.
 */
package com.syritec.syritec.view.fragment.vote;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.syritec.syritec.R;
import com.syritec.syritec.model.dto.Vote;
import com.syritec.syritec.presenter.view.vote.VoteView;
import com.syritec.syritec.view.adapter.vote.VoteAdapter;
import com.syritec.syritec.view.fragment.base.BaseFragment;
import com.syritec.syritec.view.listener.EndlessRecyclerViewScrollListener;
import com.syritec.syritec.view.util.FragmentNavigator;

import java.util.List;

import net.grandcentrix.thirtyinch.TiPresenter;

/**
 * Base view to display votes.
 *
 * @param <P> Presenter to provide data.
 * @param <V> View to update UI.
 */
public abstract class BaseVoteFragment<P extends TiPresenter<V>, V extends VoteView> extends BaseFragment<P, V> implements VoteView, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.rvData)
    RecyclerView rvData;
    @BindView(R.id.srlSwipeRefresh)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.rlLikesPlaceholder)
    View likesPlaceholder;
    @BindView(R.id.tvInviteFriendsText)
    TextView inviteFriends;

    /**
     * Protected so subclasses can pass it to their EndlessRecyclerViewScrollListener; it stays
     * null until onViewCreated assigns it.
     */
    protected LinearLayoutManager layoutManager;
    private VoteAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_likes_list;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        updateToolbar();

        // Must be created before provideScrollListener is called below, because subclasses build
        // their listener from this field; creating it later would hand them null.
        layoutManager = new LinearLayoutManager(getActivity());
        refreshLayout.setOnRefreshListener(this);
        rvData.setLayoutManager(layoutManager);
        rvData.addOnScrollListener(provideScrollListener());
        rvData.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext()).colorResId(R.color.header_background).build());

        adapter = provideAdapter();

        rvData.setAdapter(adapter);

        inviteFriends.setOnClickListener(view1 -> FragmentNavigator.navigateToInviteFriends(BaseVoteFragment.this));
    }

    @Override
    public void showVotes(final List<Vote> votes) {
        // Both progress bars come from BaseFragment; any delivered list, even an empty one, ends
        // the loading state.
        pbMainProgress.setVisibility(View.GONE);
        pbProgress.setVisibility(View.GONE);
        adapter.setData(votes);
        // votes must not be null, since isEmpty is called on it; an empty list shows the
        // placeholder instead of a blank screen.
        if (votes.isEmpty()) {
            likesPlaceholder.setVisibility(View.VISIBLE);
        } else {
            likesPlaceholder.setVisibility(View.GONE);
        }
    }

    @Override
    public void showProgress(final boolean show) {
        pbProgress.setVisibility(show ? View.VISIBLE : View.GONE);
        // Only stops the swipe spinner when loading ends; a true value never starts it.
        if (refreshLayout.isRefreshing() && !show) {
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void scrollToTop() {
        super.scrollToTop();
        // When the list is far down, it first jumps to row 8 so the smooth scroll animates over at
        // most eight rows; from row 50 it snaps to 8 and then glides to 0.
        if (layoutManager.findFirstVisibleItemPosition() > 8) {
            rvData.scrollToPosition(8);
            rvData.smoothScrollToPosition(0);
        } else {
            rvData.smoothScrollToPosition(0);
        }
    }

    //--------------- Stubs, to be implemented in subclasses ---------------//

    protected abstract VoteAdapter provideAdapter();

    protected abstract EndlessRecyclerViewScrollListener provideScrollListener();
}
