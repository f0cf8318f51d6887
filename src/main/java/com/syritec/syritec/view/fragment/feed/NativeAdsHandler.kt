package com.syritec.syritec.view.fragment.feed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.syritec.syritec.databinding.ItemAdsContainerBinding
import com.syritec.syritec.view.widget.ads.NativeTemplateStyle
import com.syritec.syritec.view.widget.ads.TemplateView

/**
 * Keeps at most one native ad per tag for adId. A result is shown only if the container's root tag
 * still equals the requested tag.
 */
class NativeAdsHandler(private val lifecycle: Lifecycle, private val adId: AdID) {
    private val adsMap = mutableMapOf<String, Pair<State, NativeAd?>>()
    private val loadingContainers = mutableMapOf<String, ItemAdsContainerBinding>()

    init {
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                clear()
            }
        })
    }

    /**
     * Shows the ad mapped to the provided [tag] in the [viewGroup] if one has already been loaded.
     * Otherwise, a new ad is loaded for the [tag] and shown in the [viewGroup].
     *
     * This method is cheap and can safely be called numerous times even if an ad has already been loaded for the [tag].
     *
     * @param tag A unique identifier of the specified [NativeAd].
     * @param viewGroup The [ViewGroup] that the [NativeAd] will be added to as a child.
     * @param context The [Context] used by the ad loader.
     * */
    fun loadAd(tag: String, viewGroup: ViewGroup, context: Context) {
        // viewGroup must be the root of the ads container layout, with pbProgress and ads
        // children.
        val itemAdsContainerBinding = ItemAdsContainerBinding.bind(viewGroup)

        val s = adsMap[tag]?.first
        val ad = adsMap[tag]?.second

        if (s == null) {
            itemAdsContainerBinding.root.visibility = View.VISIBLE
            itemAdsContainerBinding.pbProgress.visibility = View.VISIBLE
            itemAdsContainerBinding.ads.visibility = View.INVISIBLE

            // Marked Loading before the request. Repeat calls while it is pending only show the
            // spinner, so no second load starts.
            adsMap[tag] = State.Loading to null

            loadNewAdd(tag, itemAdsContainerBinding, context)
        } else if (s == State.Done && ad != null) {
            itemAdsContainerBinding.root.visibility = View.VISIBLE
            addLoaded(itemAdsContainerBinding.ads, ad)
            itemAdsContainerBinding.ads.visibility = View.VISIBLE
            itemAdsContainerBinding.pbProgress.visibility = View.GONE
        } else if (s == State.Failed) {
            itemAdsContainerBinding.ads.visibility = View.GONE
            itemAdsContainerBinding.pbProgress.visibility = View.GONE
        } else if (s == State.Loading) {
            itemAdsContainerBinding.root.visibility = View.VISIBLE
            itemAdsContainerBinding.pbProgress.visibility = View.VISIBLE
            itemAdsContainerBinding.ads.visibility = View.INVISIBLE
            loadingContainers[tag] = itemAdsContainerBinding
        }
    }

    private fun loadNewAdd(tag: String, binding: ItemAdsContainerBinding, context: Context) {
        load(tag, binding, context, 0)
    }

    /**
     * Loads an ad, retrying on failure while [tries] is below 2
     * */
    private fun load(tag: String, binding: ItemAdsContainerBinding, context: Context, tries: Int) {
        binding.ads.visibility = View.INVISIBLE
        binding.pbProgress.visibility = View.VISIBLE

        AdLoader.Builder(context, adId.id)
            .forNativeAd { ad ->
                if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
                    ad.destroy()
                    return@forNativeAd
                }

                // The container may have been recycled to another tag by now. In that case the ad
                // is only cached and is shown on the next loadAd call for its tag.
                val target = loadingContainers.remove(tag) ?: binding
                val actualTag = target.root.tag

                if (actualTag == tag) {
                    target.pbProgress.visibility = View.GONE
                    target.ads.visibility = View.VISIBLE
                    addLoaded(target.ads, ad)
                    adsMap[tag] = State.Done to ad
                } else
                    adsMap[tag] = State.Done to ad
            }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(p0: LoadAdError) {
                    super.onAdFailedToLoad(p0)

                    // tries starts at 0, so attempts 0, 1 and 2 give three requests before the tag
                    // becomes Failed.
                    if (tries < 2) {
                        load(tag, binding, context, tries + 1)
                    } else {
                        adsMap[tag] = State.Failed to null
                        val target = loadingContainers.remove(tag) ?: binding
                        if (target.root.tag == tag) {
                            target.ads.visibility = View.GONE
                            target.pbProgress.visibility = View.GONE
                        }
                    }
                }
            })
            .build()
            .loadAd(AdRequest.Builder().build())
    }

    private fun addLoaded(adView: TemplateView, nativeContentAd: NativeAd) {
        val styles = NativeTemplateStyle.Builder().build()
        adView.setStyles(styles)
        adView.setNativeAd(nativeContentAd)
    }

    /**
     * Destroys every cached ad and forgets all tags, so the next loadAd call for any tag starts a
     * new request.
     */
    fun clear() {
        adsMap.values
            .map { it.second }
            .filterNotNull()
            .forEach { it.destroy() }

        adsMap.clear()
        loadingContainers.clear()
    }
}
