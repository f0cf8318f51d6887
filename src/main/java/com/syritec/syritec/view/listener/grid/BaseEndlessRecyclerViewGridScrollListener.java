package com.syritec.syritec.view.listener.grid;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Grid paging state; starts out waiting, and the first nonzero item count ends that wait.
 */
public abstract class BaseEndlessRecyclerViewGridScrollListener extends RecyclerView.OnScrollListener {
    // The total number of items in the dataset after the last load
    protected int mPreviousTotalItemCount = 0;
    // True if we are still waiting for the last set of data to load.
    protected boolean mLoading = true;
    // Sets the starting page index
    protected int mStartingPageIndex = 1;

    protected GridLayoutManager mLayoutManager;

    // The minimum amount of items to have below your current scroll position
    // before loading more.
    protected int mVisibleThreshold = 5;
    // The current offset index of data you have loaded
    protected int mCurrentPage = 1;

    public BaseEndlessRecyclerViewGridScrollListener(GridLayoutManager layoutManager) {
        mLayoutManager = layoutManager;
    }

    /**
     * Call when the data is reloaded: page back to 1 and no load pending, so scrolling near the
     * end requests page 2.
     */
    public void refreshPage() {
        mCurrentPage = 1;
        mPreviousTotalItemCount = mLayoutManager.getItemCount();
        mLoading = false;
    }

    /**
     * Load additional data and append it to the adapter.
     *
     * @param page The current page to load, to get data from the specific page
     * @param totalItemsCount The item count
     */
    public abstract void onLoadMore(int page, int totalItemsCount);

}
