/*
 * Cluster renderer that turns a measured and laid-out Android view into the bitmap of a single
 * marker. It does this both when a marker is first placed and when its item changes. Each render
 * also asks for the item's remote image. The renderer keeps two sets: the urls it has requested,
 * and the Picasso targets still loading. Finished images go to the callback and are never applied
 * here.
 */
package com.syritec.map.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.core.view.drawToBitmap
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import com.syritec.yummmi.feature.map.databinding.ViewMapMarkerBinding
import kotlin.math.max

/**
 * Draws each single marker as a pin view: the selected one with title and subtitle, the others
 * with the title only. A placeholder icon's image is downloaded once per url and handed to
 * [Callback.onImageLoaded], whose owner swaps the icons and updates the markers.
 */
class MapMarkersRenderer(
    private val context: Context,
    private val callback: Callback,
    map: GoogleMap,
    clusterManager: ClusterManager<MapMarker>,
) : DefaultClusterRenderer<MapMarker>(context, map, clusterManager) {

    /**
     * Called on Picasso's callback with a BitmapIcon that carries the placeholder's url and
     * default image.
     */
    interface Callback {
        fun onImageLoaded(icon: MapMarker.Icon)
    }

    /**
     * A url goes in on its first request and is never removed. A url that fails is therefore not
     * requested again by this renderer.
     */
    private val requestedUrls = mutableSetOf<String>()

    // Picasso holds targets only weakly, so pending downloads are kept here until they finish.
    private val pendingTargets = mutableSetOf<Target>()

    /**
     * Runs before the marker exists, so the icon is put into the options rather than onto a
     * marker.
     */
    override fun onBeforeClusterItemRendered(item: MapMarker, markerOptions: MarkerOptions) {
        markerOptions.icon(createIcon(item))
        requestImage(item.icon)
    }

    /**
     * Runs when an item already on the map changes, for example when its selection flips, so the
     * existing marker is redrawn in place.
     */
    override fun onClusterItemUpdated(item: MapMarker, marker: Marker) {
        marker.setIcon(createIcon(item))
        requestImage(item.icon)
    }

    private fun createIcon(item: MapMarker): BitmapDescriptor {
        val view: View = if (item.isSelected) {
            MapMarkerSelectedView(context).apply {
                setContent(
                    MapMarkerSelectedView.CircleContent.Marker(item.icon),
                    item.titleText,
                    item.subtiteText,
                )
            }
        } else {
            ViewMapMarkerBinding.inflate(LayoutInflater.from(context)).apply {
                mapMarkerViewIcon.setImageDrawable(getIconDrawable(item.icon))
                mapMarkerViewTitle.text = item.titleText
            }.root
        }
        // An UNSPECIFIED spec with size 0 lets the view take whatever size its content wants.
        val unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        view.measure(unspecified, unspecified)
        // drawToBitmap throws unless the view is laid out, so it is placed at the origin with its
        // measured size.
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        return BitmapDescriptorFactory.fromBitmap(view.drawToBitmap())
    }

    private fun getIconDrawable(icon: MapMarker.Icon): Drawable? = when (icon) {
        is MapMarker.Icon.BitmapIcon ->
            RoundedBitmapDrawableFactory.create(context.resources, icon.image).apply {
                // Half of the larger side: a 120×80 image gives a radius of 60.
                cornerRadius = max(icon.image.width, icon.image.height) / 2f
                isCircular = true
            }
        is MapMarker.Icon.Placeholder -> ContextCompat.getDrawable(context, icon.defaultImage)
    }

    private fun requestImage(icon: MapMarker.Icon) {
        val url = icon.url
        // Skips bitmap icons, missing or empty urls, and urls already asked for. Here add() both
        // checks for a duplicate and records the url. For example, two placeholder markers sharing
        // a url start only one download.
        if (icon !is MapMarker.Icon.Placeholder || url.isNullOrEmpty() || !requestedUrls.add(url)) {
            return
        }
        val target = object : Target {
            override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom) {
                pendingTargets.remove(this)
                callback.onImageLoaded(MapMarker.Icon.BitmapIcon(url, bitmap, icon.defaultImage))
            }

            // Only the target is released. Its url stays in requestedUrls.
            override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
                pendingTargets.remove(this)
            }

            override fun onPrepareLoad(placeHolderDrawable: Drawable?) = Unit
        }
        // Added before into(), because Picasso can call onBitmapLoaded synchronously for an image
        // it already holds in memory. The remove() there must find the target.
        pendingTargets.add(target)
        Picasso.get().load(url).into(target)
    }
}
