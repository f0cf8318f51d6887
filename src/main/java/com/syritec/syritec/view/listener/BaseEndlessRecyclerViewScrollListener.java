package com.syritec.syritec.view.listener;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Paging state for lists, the LinearLayoutManager twin of
 * listener.grid.BaseEndlessRecyclerViewGridScrollListener; starts out waiting, and the first item
 * count seen ends that wait.
 */
public abstract class BaseEndlessRecyclerViewScrollListener extends RecyclerView.OnScrollListener {
    // The total number of items in the dataset after the last load
    protected int mPreviousTotalItemCount = 0;
    // True if we are still waiting for the last set of data to load.
    protected boolean mLoading = true;
    // Sets the starting page index
    protected int mStartingPageIndex = 1;

    protected LinearLayoutManager mLayoutManager;

    // The minimum amount of items to have below your current scroll position
    // before loading more.
    protected int mVisibleThreshold = 5;
    // The current offset index of data you have loaded
    protected int mCurrentPage = 1;

    public BaseEndlessRecyclerViewScrollListener(LinearLayoutManager layoutManager) {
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
