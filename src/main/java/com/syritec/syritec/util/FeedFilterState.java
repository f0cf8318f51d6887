package com.syritec.syritec.util;

/**
 * Whether the feed is shown filtered, returned by ApplicationState.getFilterState(). Kept in
 * memory only.
 */
public class FeedFilterState {

    private boolean feedFilterActive;

    FeedFilterState(boolean feedFilterActive) {
        this.feedFilterActive = feedFilterActive;
    }

    public boolean isFeedFilterActive() {
        return feedFilterActive;
    }

    public void disableFeedFilter() {
        feedFilterActive = false;
    }
}
