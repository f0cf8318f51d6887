package com.syritec.syritec.dibridge

import com.syritec.common.navigation.LegacyFeatureLauncher
import com.syritec.network.TokenStorage
import dagger.Binds
import dagger.Module

/**
 * Binds the app-side implementations to the [LegacyFeatureLauncher] and
 * [TokenStorage] ports used by the other modules.
 */
@Module
interface LegacyBridgeModule {

    /**
     * Other modules depend only on the port; Dagger supplies this app-side class wherever it is
     * injected.
     */
    @Binds
    fun bindLegacyFeatureLauncher(
        featureLauncher: LegacyFeatureLauncherImpl
    ): LegacyFeatureLauncher

    @Binds
    fun bindTokenStorage(tokenStorage: TokenStorageBridge): TokenStorage
}
