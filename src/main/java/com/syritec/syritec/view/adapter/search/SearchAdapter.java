/*
 * Base for the search-list adapters: adds view-type codes for search-request and ad rows, and
 * holds one listener that subclasses pass to their search-request rows.
 */
package com.syritec.syritec.view.adapter.search;

import com.syritec.syritec.view.adapter.BaseGroupedListAdapter;

public abstract class SearchAdapter<T> extends BaseGroupedListAdapter<T> {

    protected static final int TYPE_SEARCH_REQUEST = 2;
    protected static final int TYPE_ADS = 3;
    protected OnSearchRequestClickListener mOnSearchRequestClickListener;

    public void setOnSearchRequestClickListener(OnSearchRequestClickListener listener) {
        mOnSearchRequestClickListener = listener;
    }

    public interface OnSearchRequestClickListener {
        void onSearchRequestClick(String requestText);
    }

}
