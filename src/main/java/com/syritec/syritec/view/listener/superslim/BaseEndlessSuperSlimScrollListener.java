package com.syritec.syritec.view.listener.superslim;

import androidx.recyclerview.widget.RecyclerView;

import com.tonicartos.superslim.LayoutManager;

/**
 * Paging state for a SuperSlim layout; starts out waiting until the first nonzero item count.
 * There is no reset method, so paging state lives as long as the listener.
 */
public abstract class BaseEndlessSuperSlimScrollListener extends RecyclerView.OnScrollListener {
    // The total number of items in the dataset after the last load
    protected int mPreviousTotalItemCount = 0;
    // True if we are still waiting for the last set of data to load.
    protected boolean mLoading = true;
    // Sets the starting page index
    protected int mStartingPageIndex = 1;

    protected LayoutManager mLayoutManager;

    // The minimum amount of items to have below your current scroll position
    // before loading more.
    protected int mVisibleThreshold = 5;
    // The current offset index of data you have loaded
    protected int mCurrentPage = 1;

    public BaseEndlessSuperSlimScrollListener(LayoutManager layoutManager) {
        mLayoutManager = layoutManager;
    }

    /**
     * Load additional data and append it to the adapter.
     *
     * @param page The current page to load, to get data from the specific page
     * @param totalItemsCount The item count
     */
    public abstract void onLoadMore(int page, int totalItemsCount);

}
