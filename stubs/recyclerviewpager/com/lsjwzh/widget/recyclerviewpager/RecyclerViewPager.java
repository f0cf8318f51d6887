// Small working replacement of the RecyclerViewPager library (com.lsjwzh.widget.recyclerviewpager),
// written from the app's calls: the app uses only its page-change callback interface (its galleries
// implement it); the pager view itself is not used, so only the interface is offered here.
package com.lsjwzh.widget.recyclerviewpager;

public final class RecyclerViewPager {

    private RecyclerViewPager() {
    }

    public interface OnPageChangedListener {

        void OnPageChanged(int oldPosition, int newPosition);
    }
}
