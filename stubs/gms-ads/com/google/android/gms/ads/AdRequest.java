// Plain stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads; an outside ad service the
// registry here does not serve), written from the app's calls: no ad service is reached and no ad is ever
// filled; every load ends with onAdFailedToLoad(LoadAdError "No fill."), so the app takes its no-ad path.
// AdRequest: one ad request (it carries no targeting here).
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
