/*
 * Custom layout that shows a selected marker: its icon in a circle, plus a title and subtitle.
 * setContent places this content, turning a bitmap icon into a circular rounded drawable or
 * loading the placeholder's drawable resource.
 */
package com.syritec.map.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import com.syritec.yummmi.feature.map.databinding.ViewMapMarkerSelectedBinding
import kotlin.math.max

class MapMarkerSelectedView
@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    // Inflated without a parent and attached in init, so it exists before any setContent call.
    private val binding by lazy {
        ViewMapMarkerSelectedBinding.inflate(LayoutInflater.from(context))
    }

    init {
        addView(binding.root)
    }

    sealed interface CircleContent {
        data class Marker(val mapMarkerIcon: MapMarker.Icon) : CircleContent
    }

    fun setContent(circle: CircleContent, title: String?, subtitle: String?) {
        // The when covers every CircleContent type, so a new subtype needs its own branch here.
        when (circle) {
            is CircleContent.Marker ->
                binding.mapMarkerViewIcon.setImageDrawable(getIconDrawable(circle.mapMarkerIcon))
        }
        binding.mapMarkerViewTitle.text = title
        binding.mapMarkerViewSubtitle.text = subtitle
    }

    private fun getIconDrawable(markerIcon: MapMarker.Icon): Drawable? = when (markerIcon) {
        is MapMarker.Icon.BitmapIcon -> {
            RoundedBitmapDrawableFactory.create(resources, markerIcon.image).apply {
                isCircular = true
                // The radius is half the larger side, so a 200 by 100 bitmap gets 100.
                cornerRadius = max(markerIcon.image.width, markerIcon.image.height) / 2f
            }
        }
        is MapMarker.Icon.Placeholder -> {
            ContextCompat.getDrawable(context, markerIcon.defaultImage)
        }
    }
}
