/*
 * Declares a launcher that accepts destinations and exposes a shared destination flow.
 */
package com.syritec.common.navigation

import kotlinx.coroutines.flow.SharedFlow

interface FeatureLauncher {
    val navFlow: SharedFlow<LauncherContract>
    fun launchFeature(destination: LauncherContract)
}
