/*
 * Keeps one banner AdView for each tag. It creates and loads the view the first time the tag is
 * requested and returns the same view after that. An observer added at construction pauses and
 * resumes every cached view with the lifecycle. On destroy it destroys them all and empties the
 * map.
 */
package com.syritec.syritec.view.fragment.feed

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

class AdsHandler(lifecycle: Lifecycle) {
    private val viewsMap = mutableMapOf<String, AdView>()

    init {
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onPause(owner: LifecycleOwner) {
                viewsMap.values.forEach { it.pause() }
            }

            override fun onResume(owner: LifecycleOwner) {
                viewsMap.values.forEach { it.resume() }
            }

            override fun onDestroy(owner: LifecycleOwner) {
                viewsMap.values.forEach { it.destroy() }
                viewsMap.clear()
            }
        })
    }


    /**
     * Returns the [AdView] mapped to the specified tag.
     *
     * The ad is only loaded if a new [AdView] is created for the tag
     * */
    fun getAdsView(tag: String, context: Context): AdView {
        val v = viewsMap[tag]

        // A cached view comes back as it is, with no new load request, whether its earlier load
        // worked or failed.
        if (v != null)
            return v

        val adBanner = AdView(context)
        adBanner.setAdSize(AdSize.BANNER)
        adBanner.adUnitId = "YOUR_BANNER_AD_UNIT_ID"
        // The view is stored before loading, so a repeat call for this tag gets this view even
        // while it is still loading.
        viewsMap[tag] = adBanner

        // The listener captures this count. The first load sets it to 1, and each failure adds one
        // before the check, so failures 1 to 3 each reload and the fourth stops: at most four
        // loads.
        var tries = 0

        adBanner.adListener = object : AdListener() {
            override fun onAdFailedToLoad(error: LoadAdError) {
                super.onAdFailedToLoad(error)

                tries += 1

                if (tries <= 3)
                    adBanner.loadAd(AdRequest.Builder().build())
            }
        }

        tries += 1
        adBanner.loadAd(AdRequest.Builder().build())

        return adBanner
    }
}
