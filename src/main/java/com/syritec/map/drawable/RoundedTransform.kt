/*
 * Picasso transformation that redraws a bitmap with rounded corners of a fixed pixel radius. It
 * paints the source through a clamped shader into a new bitmap of the same size and config.
 */
package com.syritec.map.drawable

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.squareup.picasso.Transformation

class RoundedTransform(
    private val radiusInPx: Float
) : Transformation {
    override fun transform(source: Bitmap): Bitmap {
        val output = Bitmap.createBitmap(source.width, source.height, source.config)
        val canvas = Canvas(output)

        val paint = Paint()
        paint.shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)

        val rect = RectF(0.0f, 0.0f, source.width.toFloat(), source.height.toFloat())
        canvas.drawRoundRect(rect, radiusInPx, radiusInPx, paint)

        // Picasso requires a transformation that returns a new bitmap to recycle the source, so
        // the source must not be used after this.
        source.recycle()
        return output
    }

    override fun key(): String {
        return "round_corners"
    }
}
