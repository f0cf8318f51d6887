// Plain stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads; an outside ad service the
// registry here does not serve), written from the app's calls: no ad service is reached and no ad is ever
// filled; every load ends with onAdFailedToLoad(LoadAdError "No fill."), so the app takes its no-ad path.
// AdListener: told how an ad load ended.
package com.google.android.gms.ads;

public abstract class AdListener {

    /** Hook: a load ended without an ad. */
    public void onAdFailedToLoad(LoadAdError error) {
    }
}
