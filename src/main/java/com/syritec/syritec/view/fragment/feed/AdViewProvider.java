/*
 * Declares a lookup that returns an AdView for a given ad id string.
 */
package com.syritec.syritec.view.fragment.feed;

import com.google.android.gms.ads.AdView;

public interface AdViewProvider {
    AdView getAdView(String adId);
}
