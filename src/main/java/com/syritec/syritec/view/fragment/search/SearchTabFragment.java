/*
 * Base screen for one tab of search results: it sets up a sectioned RecyclerView with dividers,
 * pull-to-refresh and an endless-scroll listener, and leaves the adapter and presenter to a
 * subclass. The presenter drives the screen through the SearchTabView callbacks and reads the
 * current query from getSearchText. A sticky EventBus subscription keeps that query up to date.
 * Refresh, next-page loading and explicit search() calls are all forwarded to the presenter. The
 * event subscription and scroll listener are attached in onStart and detached in onStop, so they
 * act only while the fragment is started; onViewCreated must run first because onStart uses the
 * listener it builds.
 */
package com.syritec.syritec.view.fragment.search;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.tonicartos.superslim.LayoutManager;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.syritec.syritec.R;
import com.syritec.syritec.model.event.EventNewSearch;
import com.syritec.syritec.model.event.EventSentSearchText;
import com.syritec.syritec.presenter.search.SearchTabPresenter;
import com.syritec.syritec.presenter.view.search.SearchTabView;
import com.syritec.syritec.view.adapter.BaseAdapter;
import com.syritec.syritec.view.adapter.search.SearchAdapter;
import com.syritec.syritec.view.fragment.base.BaseFragment;
import com.syritec.syritec.view.listener.superslim.EndlessSuperSlimScrollListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class SearchTabFragment<T> extends BaseFragment<SearchTabPresenter<T>, SearchTabView<T>>
        implements SearchTabView<T>,
                   SwipeRefreshLayout.OnRefreshListener,
                   SearchAdapter.OnSearchRequestClickListener {
    private static final String TAG = "SearchTabFragment";

    /**
     * Kept in a field so onDestroyView removes the same decoration instance that was added.
     */
    private HorizontalDividerItemDecoration mDividerDecoration;

    /**
     * Filled by ButterKnife from the fragment_search_tab layout; these are null again once the
     * bindings are cleared.
     */
    @BindView(R.id.swipe_refresh_layout)
    protected SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recycler_view)
    protected RecyclerView mRecyclerView;
    @BindView(R.id.progress_bar)
    protected ProgressBar mProgressBar;

    private EndlessSuperSlimScrollListener mScrollListener;

    /**
     * Starts empty so getSearchText returns a non-null string before any search text event
     * arrives.
     */
    private String currentSearchText = "";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_tab;
    }

    @Override
    public void showErrorMessage(String e) {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Hook for subclasses to adjust the toolbar before the list is built; the base version
        // does nothing.
        updateToolbar();
        mDividerDecoration = new HorizontalDividerItemDecoration.Builder(getContext())
                .sizeResId(R.dimen.divider_height)
                .colorResId(R.color.gray_divider)
                .build();

        // The scroll listener is built with the same LayoutManager instance that the RecyclerView
        // is given below.
        LayoutManager layoutManager = new LayoutManager(getContext());

        // Hearts are paused while the user drags the list and resumed once it is idle
        mScrollListener = new SearchResultListScrollListener(layoutManager) {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only IDLE and DRAGGING change the hearts, so during SCROLL_STATE_SETTLING (a
                // fling after release) they stay disabled until the list comes to rest.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        ((BaseAdapter) mRecyclerView.getAdapter()).activeHeart();
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        ((BaseAdapter) mRecyclerView.getAdapter()).disableHeart();
                        break;
                }
            }
        };

        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(mDividerDecoration);
        // The adapter from createAdapter must be a BaseAdapter, because the scroll listener casts
        // it to call activeHeart and disableHeart.
        mRecyclerView.setAdapter(createAdapter());
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();

        // The isRegistered check avoids the EventBus error on double registration. Because the
        // subscriber is sticky, registering replays the last EventSentSearchText, so
        // currentSearchText catches up with text sent while the fragment was stopped.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        mRecyclerView.addOnScrollListener(mScrollListener);
    }

    @Override
    public void onStop() {
        super.onStop();

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        // Removed here and re-added in onStart so a restarted fragment never holds two copies of
        // the listener.
        mRecyclerView.removeOnScrollListener(mScrollListener);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Guards against the bound view having already been cleared.
        if (mRecyclerView != null) {
            mRecyclerView.removeItemDecoration(mDividerDecoration);
        }
    }

    @Subscribe(sticky = true)
    public void onEventSearchTextUpdate(EventSentSearchText eventSentSearchText) {
        currentSearchText = eventSentSearchText.getRequest();
    }

    @Override
    public void updateToolbar() {

    }

    @Override
    public void showProgress(boolean show) {
        // The pull-to-refresh spinner also serves as the loading indicator for the first page.
        mSwipeRefreshLayout.setRefreshing(show);
    }

    @Override
    public void showNextPageLoading(boolean show) {
        // INVISIBLE keeps the bar's space reserved in the layout while it is hidden.
        mProgressBar.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public String getSearchText() {
        return currentSearchText;
    }

    @Override
    public void onRefresh() {
        getPresenter().refresh();
    }

    @Override
    public void onSearchRequestClick(String request) {
        // Posted sticky so a subscriber that registers later still receives the latest request.
        EventBus.getDefault().postSticky(new EventNewSearch(
                request));
    }

    /**
     * Turns the endless-scroll callback into a presenter request for the next page; the page and
     * item counts it receives are not used here.
     */
    private class SearchResultListScrollListener extends EndlessSuperSlimScrollListener {

        public SearchResultListScrollListener(LayoutManager layoutManager) {
            super(layoutManager);
        }

        @Override
        public void onLoadMore(int currentPage, int totalItemsCount) {
            Log.e(TAG, "onLoadMore");
            getPresenter().loadNextPage();
        }
    }

    protected abstract RecyclerView.Adapter createAdapter();

    /**
     * If the presenter does not exist yet, the request is dropped rather than queued.
     */
    public void search() {
        Log.e(TAG, "Search");
        if (getPresenter() != null) {
            getPresenter().search();
        }
    }
}
