/*
 * Trending feature areas; toString lowercases the name, so FEED becomes "feed".
 */
package com.syritec.syritec.model.dto.kinds;

public enum TrendingFeatureKind {
    FEED, SEARCH;

    @Override public String toString() {
        return super.toString().toLowerCase();
    }
}
