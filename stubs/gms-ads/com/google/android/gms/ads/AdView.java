// Plain stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads; an outside ad service the
// registry here does not serve), written from the app's calls: no ad service is reached and no ad is ever
// filled; every load ends with onAdFailedToLoad(LoadAdError "No fill."), so the app takes its no-ad path.
// AdView: a banner view. It stays empty (nothing to show) and reports each load as not filled, on the
// main thread after the call; while paused the report waits for resume(); after destroy() nothing is
// reported.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;
    private boolean paused;
    private boolean destroyed;
    private int undeliveredFailures;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void loadAd(AdRequest request) {
        if (destroyed) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (paused) {
                    undeliveredFailures++;
                } else {
                    reportNoFill();
                }
            }
        });
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
        while (undeliveredFailures > 0 && !paused && !destroyed) {
            undeliveredFailures--;
            reportNoFill();
        }
    }

    public void destroy() {
        destroyed = true;
        undeliveredFailures = 0;
        handler.removeCallbacksAndMessages(null);
    }

    private void reportNoFill() {
        if (!destroyed && adListener != null) {
            adListener.onAdFailedToLoad(LoadAdError.noFill());
        }
    }
}
