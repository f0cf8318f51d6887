/*
 * Sets up process-wide libraries as the app starts. Multidex is installed in attachBaseContext,
 * before onCreate. onCreate then initializes Mobile Ads, the Facebook SDK, the tips preferences,
 * Fresco with a large disk cache, and the application state. The Hilt base class injects the
 * application during super.onCreate.
 */
package com.syritec.syritec;

import android.content.Context;

import androidx.multidex.MultiDex;

import com.facebook.FacebookSdk;
import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.google.android.gms.ads.MobileAds;
import com.syritec.syritec.util.ApplicationState;
import com.syritec.syritec.util.TipsSharePreferences;

import dagger.hilt.android.HiltAndroidApp;

@HiltAndroidApp
public class SyritecApplication extends Hilt_SyritecApplication {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // This runs in attachBaseContext, after super attaches the base context, so secondary dex
        // classes are loadable before onCreate uses them.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        // Called first so the Hilt base class finishes injection before any setup below.
        super.onCreate();
        MobileAds.initialize(this);
        FacebookSdk.sdkInitialize(getApplicationContext());

        TipsSharePreferences.initPreference(this);

// Create an ImagePipelineConfig with a 400 MB disk cache
        final Context context = getApplicationContext();
        // 400 × 1024 × 1024 = 419,430,400 bytes; the L suffix makes the product a long, as
        // setMaxCacheSize expects.
        final long MAX_DISK_CACHE_SIZE = 400L * 1024 * 1024;
        DiskCacheConfig diskCacheConfig = DiskCacheConfig.newBuilder(context)
                .setMaxCacheSize(MAX_DISK_CACHE_SIZE)
                .build();

        ImagePipelineConfig config = ImagePipelineConfig.newBuilder(context)
                .setMainDiskCacheConfig(diskCacheConfig)
                .build();

// Initialize Fresco
        Fresco.initialize(context, config);
        // Runs last, after every library above is initialized.
        ApplicationState.createApplicationState(getApplicationContext());
    }
}
