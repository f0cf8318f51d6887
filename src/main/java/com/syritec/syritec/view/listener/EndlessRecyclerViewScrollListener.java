/*
 * Triggers paging for a list laid out by a LinearLayoutManager. On each scroll it compares the
 * item count with the count saved after the last load, and calls the subclass's onLoadMore when
 * the last visible item nears the end.
 */
package com.syritec.syritec.view.listener;

import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EndlessRecyclerViewScrollListener extends BaseEndlessRecyclerViewScrollListener {
    private static final String TAG = "EndlessRecyclerViewScrollListener";

    public EndlessRecyclerViewScrollListener(LinearLayoutManager layoutManager) {
        super(layoutManager);
    }

    public void setVisibleThreshold(int visibleThreshold) {
        this.mVisibleThreshold = visibleThreshold;
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        int totalItemCount = mLayoutManager.getItemCount();
        int lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();

        if(totalItemCount < mPreviousTotalItemCount) {
            this.mCurrentPage = this.mStartingPageIndex;
            this.mPreviousTotalItemCount = totalItemCount;
            if(totalItemCount == 0) { this.mLoading = true; }
            else { this.mLoading = false; }
        }

        // Only a larger count ends the wait.
        if(mLoading && (totalItemCount > mPreviousTotalItemCount)) {
            mLoading = false;
            mPreviousTotalItemCount = totalItemCount;
        }

        // With threshold 5 and 40 items, last visible position 36 gives 41 > 40, so the page
        // advances and onLoadMore runs once; mLoading then blocks repeats until the count grows.
        if(!mLoading && ((lastVisibleItem + mVisibleThreshold) > totalItemCount)) {
            Log.d(TAG, "load more");
            mCurrentPage++;
            onLoadMore(mCurrentPage, totalItemCount);
            mLoading = true;
        }
    }
}
