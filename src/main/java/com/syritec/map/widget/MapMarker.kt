/*
 * Cluster item for one map pin, holding its texts, selection flag, id and position. Its icon is
 * either a loaded bitmap or a placeholder resource.
 */
package com.syritec.map.widget

import android.graphics.Bitmap
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem

data class MapMarker(
    var icon: MapMarker.Icon,
    val titleText: String,
    val subtiteText: String,
    val isSelected: Boolean,
    val id: Long,
    val location: LatLng) : ClusterItem {
    sealed interface Icon {
        val url: String?
        val defaultImage: Int

        data class BitmapIcon(override val url: String?, val image: Bitmap, override val defaultImage: Int): MapMarker.Icon
        data class Placeholder(override val url: String?, override val defaultImage: Int): MapMarker.Icon
    }
    override fun getPosition() = location
    /**
     * The title, snippet and z-index are left null; the texts are kept in titleText and
     * subtiteText instead.
     */
    override fun getTitle(): String? = null
    override fun getSnippet(): String? = null
    override fun getZIndex(): Float? = null
}
