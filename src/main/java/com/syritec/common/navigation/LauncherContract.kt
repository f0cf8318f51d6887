/*
 * Closed set of navigation destinations: a post by id, a whole restaurant response, or the map.
 */
package com.syritec.common.navigation

import com.syritec.models.post.RestaurantResponse

sealed interface LauncherContract {
    data class PostDetails(val postId: Long) : LauncherContract
    data class RestaurantDetails(val restaurant: RestaurantResponse) : LauncherContract
    object Map : LauncherContract
}
