/*
 * Camera idle listener that reads the map's visible bounds once the camera stops and passes them
 * to the callback.
 */
package com.syritec.map.widget

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLngBounds

class BoundariesListener(
    private val map: GoogleMap,
    private val boundariesSupplier: (LatLngBounds) -> Unit,
) : GoogleMap.OnCameraIdleListener {

    override fun onCameraIdle() {
        val boundaries = map.projection.visibleRegion.latLngBounds
        boundariesSupplier(boundaries)
    }
}
