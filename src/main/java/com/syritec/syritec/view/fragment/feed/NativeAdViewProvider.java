/*
 * Lets a caller load ads for one ad unit into a given container.
 */
package com.syritec.syritec.view.fragment.feed;

import android.view.ViewGroup;

public interface NativeAdViewProvider {

    void loadAds(String adUnitId, ViewGroup viewGroupToAddAd);

}
