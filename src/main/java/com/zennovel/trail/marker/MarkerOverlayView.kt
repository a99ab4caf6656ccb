package com.zennovel.trail.marker

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.Projection

/**
 * A transparent view laid over the map that draws [OverlayMarker]s at the screen points of their
 * positions.
 */
class MarkerOverlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val markers = mutableListOf<OverlayMarker>()

    /**
     * The camera moved: every marker is placed again by the map's new projection.
     */
    fun onCameraMove(map: GoogleMap?) {
        val projection = map?.projection ?: return
        markers.forEach { place(it, projection) }
        invalidate()
    }

    fun findMarkerById(id: Int): OverlayMarker? = markers.firstOrNull { it.markerId == id }

    fun addMarker(marker: OverlayMarker, projection: Projection) {
        markers.add(marker)
        updateMarker(marker, projection)
    }

    /**
     * The marker's position changed.
     */
    fun updateMarker(marker: OverlayMarker, projection: Projection) {
        place(marker, projection)
        invalidate()
    }

    /**
     * The marker's icon was turned.
     */
    fun updateMarkerAngle(marker: OverlayMarker) {
        if (marker in markers) invalidate()
    }

    fun onRemove(marker: OverlayMarker?) {
        if (marker != null && markers.remove(marker)) invalidate()
    }

    private fun place(marker: OverlayMarker, projection: Projection) {
        val point = projection.toScreenLocation(marker.latLng ?: return)
        marker.x = point.x.toFloat()
        marker.y = point.y.toFloat()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        for (marker in markers) {
            val bitmap = marker.drawnIcon ?: marker.icon ?: continue
            if (marker.latLng == null) continue
            canvas.drawBitmap(bitmap, marker.x - bitmap.width / 2f, marker.y - bitmap.height / 2f, null)
        }
    }
}
