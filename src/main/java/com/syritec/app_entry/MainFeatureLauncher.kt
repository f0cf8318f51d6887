package com.syritec.app_entry

import com.syritec.common.navigation.FeatureLauncher
import com.syritec.common.navigation.LauncherContract

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class MainFeatureLauncher : FeatureLauncher {

    /**
     * No replay, so a new collector, for example after the activity is recreated, only receives
     * contracts emitted after it starts collecting.
     */
    private val _navFlow = MutableSharedFlow<LauncherContract>(
        replay = 0,
        extraBufferCapacity = 1,
    )
    override val navFlow: SharedFlow<LauncherContract>
        get() = _navFlow

    override fun launchFeature(destination: LauncherContract) {
        _navFlow.tryEmit(destination)
    }
}
