/*
 * Connects the map screen's state to its views and bottom sheet. A MapChoreographViewModel and a
 * MapBSController are built once from the constructor callbacks. Each invalidate call gives the
 * new state to the view model, then copies the values it derives into the bottom sheet controller
 * and into the pin title and confirm button. Below the class, a private extension loads an image
 * with Picasso into a Target. It keeps that Target in a file-level set until loading ends, then
 * shows the bitmap as a circular or rounded drawable.
 */
package com.syritec.map

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.core.graphics.drawable.RoundedBitmapDrawable
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import com.syritec.common.dpToPx
import com.syritec.yummmi.feature.map.R
import com.syritec.yummmi.feature.map.databinding.BottomSheetRestaurantInfoBinding
import com.syritec.yummmi.feature.map.databinding.ScreenMapBinding
import kotlin.math.roundToInt

/**
 * The callbacks are split between the two helpers: onCloseDetailsClick goes only to the
 * controller, onClose reaches the view model as onCloseClick, and both open-details callbacks go
 * to both.
 */
class MapChoreograph(
    private val binding: ScreenMapBinding,
    bsBinding: BottomSheetRestaurantInfoBinding,
    onRequestAction: (location: LatLng, zoom: Float) -> Unit,
    onMarkerClick: (id: Long, zoom: Float, location: LatLng) -> Unit,
    onViewportChanged: (bounds: LatLngBounds) -> Unit,
    onCloseDetailsClick: () -> Unit,
    onClose: () -> Unit,
    onOpenPostDetails: (id: Long) -> Unit,
    onOpenRestaurantDetails: () -> Unit,
) {
    private val viewModel = MapChoreographViewModel(
        onRequestAction = onRequestAction,
        onCloseClick = onClose,
        onMarkerClick = onMarkerClick,
        onViewportChanged = onViewportChanged,
        onOpenPostDetails = onOpenPostDetails,
        onOpenRestaurantDetails = onOpenRestaurantDetails,
    )

    private val bsController =
        MapBSController(
            binding = binding,
            bsBinding = bsBinding,
            onCloseDetailsClick = onCloseDetailsClick,
            onOpenPostDetails = onOpenPostDetails,
            onOpenRestaurantDetails = onOpenRestaurantDetails,
        )

    /**
     * The view model must be invalidated first, because every later line reads its values; in any
     * other order the views would show the previous state.
     */
    fun invalidate(state: MapScreenContract.State) {
        viewModel.invalidate(state)

        // There are two separate setModel calls, one for the posts list and one for the see-more
        // model, both taken from the freshly invalidated view model.
        bsController.setModel(viewModel.postsListModel.value)
        bsController.setModel(viewModel.seeMoreModel.value)

        binding.PinLayout.PinTitle.text = viewModel.pinActionTitle.value
        binding.ConfirmCurrentPositionButton.Button.text = viewModel.pinActionButtonTitle.value
        binding.ConfirmCurrentPositionButton.Button.isEnabled = viewModel.pinActionButtonEnabled.value
    }
}

// Picasso keeps only weak references to targets, so in-flight targets are held here until done.
private val pendingTargets = mutableSetOf<Target>()

// Loads the image at url, optionally resized to width x height (dp) and rounded.
private fun ImageView.loadImage(
    url: String,
    isCircle: Boolean = false,
    cornerRadius: Float? = null,
    width: Float? = null,
    height: Float? = null,
) {
    // The same drawable is used as placeholder and as error image, so a failed load looks like one
    // still in progress.
    val creator = Picasso.get().load(url)
        .placeholder(R.drawable.ic_syritec_large_white)
        .error(R.drawable.ic_syritec_large_white)
    // The image is resized only when both sizes are given, and centerCrop is set only then, since
    // Picasso's centerCrop needs a resize. For example, 48 dp at density 2 becomes 96 px.
    if (width != null && height != null) {
        creator.resize(
            width.dpToPx(context).roundToInt(),
            height.dpToPx(context).roundToInt(),
        )
        creator.centerCrop()
    }
    val target = object : Target {
        override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
            // The target is dropped from the set on success so it can be collected.
            pendingTargets.remove(this)
            val drawable: RoundedBitmapDrawable =
                RoundedBitmapDrawableFactory.create(this@loadImage.context.resources, bitmap)
            drawable.isCircular = isCircle
            if (cornerRadius != null) {
                // The corner radius is given in dp and converted to pixels.
                drawable.cornerRadius = cornerRadius.dpToPx(this@loadImage.context)
            }
            this@loadImage.setImageDrawable(drawable)
        }

        override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
            pendingTargets.remove(this)
            // On failure, errorDrawable is Picasso's error image, set above.
            this@loadImage.setImageDrawable(errorDrawable)
        }

        override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
            this@loadImage.setImageDrawable(placeHolderDrawable)
        }
    }
    // The target is added before into() because Picasso can call onBitmapLoaded synchronously from
    // its memory cache. If it were added afterwards, the remove would run first and the target
    // would stay in the set.
    pendingTargets.add(target)
    creator.into(target)
}
