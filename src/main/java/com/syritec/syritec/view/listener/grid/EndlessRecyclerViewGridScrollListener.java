/*
 * Triggers paging for a grid laid out by a GridLayoutManager. On each scroll it compares the item
 * count with the count saved after the last load, and calls onLoadMore when the last visible
 * position comes within the threshold of the end.
 */
package com.syritec.syritec.view.listener.grid;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EndlessRecyclerViewGridScrollListener extends BaseEndlessRecyclerViewGridScrollListener {
    private static final String TAG = "EndlessRecyclerViewGridScrollListener";

    public EndlessRecyclerViewGridScrollListener(GridLayoutManager layoutManager) {
        super(layoutManager);
    }

    public void setVisibleThreshold(int visibleThreshold) {
        this.mVisibleThreshold = visibleThreshold;
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        int totalItemCount = mLayoutManager.getItemCount();
        int lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();

        // A shrunken count counts as a reset: paging restarts at the start page; waiting
        // continues only if empty.
        if(totalItemCount < mPreviousTotalItemCount) {
            this.mCurrentPage = this.mStartingPageIndex;
            this.mPreviousTotalItemCount = totalItemCount;
            if(totalItemCount == 0) { this.mLoading = true; }
            else { this.mLoading = false; }
        }

        // Growth while waiting means the requested page arrived, so waiting ends and the new count
        // becomes the baseline; without this step mLoading stays true and no further page is asked
        // for.
        if(mLoading && (totalItemCount > mPreviousTotalItemCount)) {
            mLoading = false;
            mPreviousTotalItemCount = totalItemCount;
        }

        if(!mLoading && ((lastVisibleItem + mVisibleThreshold) > totalItemCount)) {
            mCurrentPage++;
            onLoadMore(mCurrentPage, totalItemCount);
            mLoading = true;
        }
    }
}
