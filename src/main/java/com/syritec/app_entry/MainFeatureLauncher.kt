package com.syritec.app_entry

import com.syritec.common.navigation.FeatureLauncher
import com.syritec.common.navigation.LauncherContract

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class MainFeatureLauncher : FeatureLauncher {

    /**
     * Replay of one gives each new collector the latest contract, for example after the activity
     * is recreated.
     */
    private val _navFlow = MutableSharedFlow<LauncherContract>(
        replay = 1,
        extraBufferCapacity = 0,
    )
    override val navFlow: SharedFlow<LauncherContract>
        get() = _navFlow

    override fun launchFeature(destination: LauncherContract) {
        _navFlow.tryEmit(destination)
    }
}
