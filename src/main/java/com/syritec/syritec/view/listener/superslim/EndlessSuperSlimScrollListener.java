/*
 * Triggers paging for a SuperSLiM LayoutManager. On each scroll it compares the item count with
 * the count saved after the last load, and calls onLoadMore when the last visible position nears
 * the end; nothing happens while the list is empty.
 */
package com.syritec.syritec.view.listener.superslim;

import androidx.recyclerview.widget.RecyclerView;

import com.tonicartos.superslim.LayoutManager;

public abstract class EndlessSuperSlimScrollListener extends BaseEndlessSuperSlimScrollListener {
    private static final String TAG = "EndlessRecyclerViewScrollListener";

    public EndlessSuperSlimScrollListener(LayoutManager layoutManager) {
        super(layoutManager);
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        int totalItemCount = mLayoutManager.getItemCount();
        if(totalItemCount > 0) {
            int lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();

            if (totalItemCount < mPreviousTotalItemCount) {
                this.mCurrentPage = this.mStartingPageIndex;
                this.mPreviousTotalItemCount = totalItemCount;
                if (totalItemCount == 0) {
                    this.mLoading = true;
                } else {
                    this.mLoading = false;
                }
            }

            if (mLoading && (totalItemCount > mPreviousTotalItemCount)) {
                mLoading = false;
                mPreviousTotalItemCount = totalItemCount;
            }

            // With threshold 5 and 20 items, last visible position 16 gives 21 > 20, so page 2
            // follows the starting page 1 and mLoading then waits for a larger count.
            if (!mLoading && ((lastVisibleItem + mVisibleThreshold) > totalItemCount)) {
                mCurrentPage++;
                onLoadMore(mCurrentPage, totalItemCount);
                mLoading = true;
            }
        }
    }
}
