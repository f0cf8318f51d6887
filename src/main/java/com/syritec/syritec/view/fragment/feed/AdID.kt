/*
 * Lists the ad unit ids, one per screen. NativeAdsHandler takes one entry and passes its id to
 * AdLoader.Builder when it requests native ads.
 */
package com.syritec.syritec.view.fragment.feed

enum class AdID(val id: String) {
    InFeed("YOUR_IN_FEED_AD_UNIT_ID"),
    InCurrentUser("YOUR_IN_CURRENT_USER_AD_UNIT_ID"),
    InOtherUserLog("YOUR_IN_OTHER_USER_LOG_AD_UNIT_ID"),
    InSearchPeople("YOUR_IN_SEARCH_PEOPLE_AD_UNIT_ID"),
    InSearchRestaurants("YOUR_IN_SEARCH_RESTAURANTS_AD_UNIT_ID"),
    InSearchTags("YOUR_IN_SEARCH_TAGS_AD_UNIT_ID"),
    InFavoritesPosts("YOUR_IN_FAVORITES_POSTS_AD_UNIT_ID"),
    InFavoritesRestaurants("YOUR_IN_FAVORITES_RESTAURANTS_AD_UNIT_ID"),
}
