// Plain stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads; an outside ad service the
// registry here does not serve), written from the app's calls: no ad service is reached and no ad is ever
// filled; every load ends with onAdFailedToLoad(LoadAdError "No fill."), so the app takes its no-ad path.
// AdSize: the size of a banner, in dp.
package com.google.android.gms.ads;

public final class AdSize {

    public static final AdSize BANNER = new AdSize(320, 50);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
