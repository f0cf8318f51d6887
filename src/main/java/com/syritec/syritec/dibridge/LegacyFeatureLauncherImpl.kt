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
                // FragmentActivity picks its screen from SCREEN_NAME_KEY; this call uses 0
                // together with the restaurant under PARAM_KEY.
                putExtra("SCREEN_NAME_KEY", 0)
                // The cast to Serializable selects the Serializable putExtra overload.
                putExtra("PARAM_KEY", restaurant.toLegacy() as Serializable)
            }
        )
    }

    override fun openPostDetails(context: Context, postId: Long) {
        context.startActivity(
            Intent(context, FragmentActivity::class.java).apply {
                putExtra("SCREEN_NAME_KEY", 2)
                // The post id goes as a String extra under PARAM_4_KEY, not as a Long.
                putExtra("PARAM_4_KEY", postId.toString())
            }
        )
    }
}
