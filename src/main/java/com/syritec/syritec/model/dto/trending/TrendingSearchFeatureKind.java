/*
 * Trending search result kinds, each tied to a fixed snake_case string that getKind returns. The
 * default toString still gives the constant name, such as TrendingUser.
 */
package com.syritec.syritec.model.dto.trending;

public enum TrendingSearchFeatureKind {
    TrendingUser("trending_user"),
    TrendingTag("trending_tag"),
    TrendingCategory("trending_category"),
    TrendingLocation("trending_location");

    private String kind;

    TrendingSearchFeatureKind(String kind) {
        this.kind = kind;
    }

    public String getKind() {
        return kind;
    }
}
