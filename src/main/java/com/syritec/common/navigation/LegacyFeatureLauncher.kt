/*
 * Opens post or restaurant detail screens directly from a Context, with no destination flow
 * involved.
 */
package com.syritec.common.navigation

import android.content.Context
import com.syritec.models.post.RestaurantResponse

interface LegacyFeatureLauncher {
    fun openPostDetails(context: Context, postId: Long)
    fun openRestaurantDetails(context: Context, restaurant: RestaurantResponse)
}
