/*
 * Keeps the map and its cluster manager once initialize runs. It sets the map's camera idle
 * listener to a proxy built from the boundaries listener and the cluster manager.
 */
package com.syritec.map.widget

import com.google.android.gms.maps.GoogleMap
import com.google.maps.android.clustering.ClusterManager

class MapHolder {
    private lateinit var googleMap: GoogleMap
    @JvmField
    var clusterManager: ClusterManager<MapMarker>? = null

    /**
     * Runs the consumer only when a cluster manager is set, and returns null otherwise.
     */
    fun executeOnClusterManager(consumer:(ClusterManager<MapMarker>)->Unit) = clusterManager?.let {
        consumer(it)
    }

    fun initialize(
        msMap: GoogleMap,
        clusterManager: ClusterManager<MapMarker>,
        boundariesListener: BoundariesListener
    ) {
        googleMap = msMap
        this.clusterManager = clusterManager
        googleMap.setOnCameraIdleListener(
            OnCameraIdleListenerProxy(listOf(
                boundariesListener,
                clusterManager
            ))
        )
    }
}
