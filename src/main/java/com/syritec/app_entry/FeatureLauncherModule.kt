/*
 * A Dagger module that binds FeatureLauncher to MainFeatureLauncher and builds PermissionManager;
 * both are singletons within the component.
 */
package com.syritec.app_entry

import android.app.Application

import com.syritec.common.ActivityProvider
import com.syritec.common.PermissionManager
import com.syritec.common.navigation.FeatureLauncher

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
object FeatureLauncherModule {

    /**
     * Singleton, so the activity and every caller share one flow.
     */
    @Singleton
    @Provides
    fun provideFeatureLauncher(): FeatureLauncher = MainFeatureLauncher()

    /**
     * Building ActivityProvider here registers its lifecycle callbacks on the application once,
     * when PermissionManager is first needed.
     */
    @Provides
    @Singleton
    fun providePermissionManager(application: Application): PermissionManager = PermissionManager(
        ActivityProvider(application)
    )

}
