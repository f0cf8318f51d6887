/*
 * Opens legacy screens by starting FragmentActivity with an intent whose screen-name extra picks
 * the screen and a parameter extra carries its argument. Restaurant details receive a converted
 * legacy object, while post details receive only the id.
 */
package com.syritec.syritec.dibridge

import android.content.Context
import android.content.Intent
import com.syritec.common.navigation.LegacyFeatureLauncher
import com.syritec.models.post.RestaurantResponse
import com.syritec.syritec.view.activity.FragmentActivity
import java.io.Serializable
import javax.inject.Inject

class LegacyFeatureLauncherImpl @Inject constructor() : LegacyFeatureLauncher {

    override fun openRestaurantDetails(context: Context, restaurant: RestaurantResponse) {
        context.startActivity(
            Intent(context, FragmentActivity::class.java).apply {
                putExtra(FragmentActivity.SCREEN_NAME_KEY, FragmentActivity.RESTAURANT_DETAILS)
                // The cast makes Kotlin pick the Serializable overload of putExtra for the
                // converted legacy Restaurant.
                putExtra(FragmentActivity.PARAM_KEY, restaurant.toLegacy() as Serializable)
            }
        )
    }

    override fun openPostDetails(context: Context, postId: Long) {
        context.startActivity(
            Intent(context, FragmentActivity::class.java).apply {
                putExtra(FragmentActivity.SCREEN_NAME_KEY, FragmentActivity.POST_DETAILS)
                // The id travels as a string extra, so 42L arrives as "42".
                putExtra(FragmentActivity.PARAM_4_KEY, postId.toString())
            }
        )
    }
}
