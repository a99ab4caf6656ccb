package com.zennovel.trail.marker

import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.Matrix
import com.google.android.gms.maps.model.LatLng

/**
 * A marker drawn by [MarkerOverlayView] instead of by the map, so it can move and turn smoothly.
 */
class OverlayMarker {
    var icon: Bitmap? = null
        set(value) {
            // A new icon replaces the drawn one, turned to the heading as the old one was.
            val turned = drawnIcon != null
            field = value
            drawnIcon = null
            if (turned) rotateIcon(bearing)
        }
    var markerId: Int = 0
    var latLng: LatLng? = null
    var translateValueAnimator: ValueAnimator? = null
    var rotateValueAnimator: ValueAnimator = ValueAnimator()
    /** Heading in degrees, clockwise from north. */
    var bearing: Float = 0f

    /** The icon as drawn: [icon] turned by the last [rotateIcon] angle. */
    internal var drawnIcon: Bitmap? = null

    /** Where the overlay draws the marker's centre, in view pixels. */
    internal var x = 0f
    internal var y = 0f

    private var onMarkerUpdate: OnMarkerUpdate? = null

    /**
     * Turns the drawn icon by angle degrees and asks the host to redraw.
     */
    fun rotateIcon(angle: Float) {
        val source = icon ?: return
        val matrix = Matrix().apply { postRotate(angle) }
        drawnIcon = Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
        onMarkerUpdate?.onMarkerUpdate()
    }

    fun setOnMarkerUpdate(listener: OnMarkerUpdate) {
        onMarkerUpdate = listener
    }

    interface OnMarkerUpdate {
        fun onMarkerUpdate()
    }
}
