// Plain stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads; an outside ad service the
// registry here does not serve), written from the app's calls: no ad service is reached and no ad is ever
// filled; every load ends with onAdFailedToLoad(LoadAdError "No fill."), so the app takes its no-ad path.
// AdLoader: loads native ads; each load is reported as not filled to the AdListener, on the main
// thread after the call, and the native-ad callback is never called.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;

public class AdLoader {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final AdListener adListener;

    private AdLoader(Builder builder) {
        adListener = builder.adListener;
    }

    public void loadAd(AdRequest request) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(LoadAdError.noFill());
                }
            }
        });
    }

    public static class Builder {

        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
        }

        /** The callback for filled native ads; as no ad is ever filled, it is never called. */
        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
