package com.syritec.map.widget

import com.google.android.gms.maps.GoogleMap

/**
 * Passes each camera-idle event on to every listener, in list order.
 */
class OnCameraIdleListenerProxy(
    private val listeners: List<GoogleMap.OnCameraIdleListener>
) : GoogleMap.OnCameraIdleListener {

    override fun onCameraIdle() {
        listeners.forEach { it.onCameraIdle() }
    }
}
