package com.bellavex.customer

import android.graphics.PixelFormat
import android.view.SurfaceView
import android.view.View
import android.widget.VideoView
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowSurfaceView
import org.robolectric.shadows.util.DataSource
import java.net.URL
import java.util.WeakHashMap

/**
 * The phone's media player reads a video's length from the file (Robolectric's MediaPlayer knows no media by itself):
 * an mp4 at an http address is fetched as the player would (through the JVM's proxy settings) and its movie header
 * ("mvhd") gives the duration; what cannot be read is a source the player cannot open.
 */
fun installPhoneMedia() {
    val source = DataSource::class.java.getDeclaredField("dataSource").apply { isAccessible = true }
    ShadowMediaPlayer.setMediaInfoProvider { dataSource ->
        runCatching { mp4Duration(URL(source.get(dataSource) as String).readBytes()) }.getOrNull()
            ?.let { ShadowMediaPlayer.MediaInfo(it, 0) }
    }
}

/** Milliseconds from an mp4's movie header: version, flags, two dates, then time scale and duration. */
private fun mp4Duration(bytes: ByteArray): Int? {
    val at = String(bytes, Charsets.ISO_8859_1).indexOf("mvhd").takeIf { it >= 0 } ?: return null
    fun number(from: Int, size: Int) = (0 until size).fold(0L) { n, i -> n shl 8 or (bytes[from + i].toLong() and 0xff) }
    val wide = bytes[at + 4].toInt() == 1
    val scale = number(at + if (wide) 24 else 16, 4)
    val duration = if (wide) number(at + 28, 8) else number(at + 20, 4)
    return (duration * 1000 / scale).toInt()
}

/** The phone's VideoView plays through its MediaPlayer (Robolectric's own VideoView only records what it is asked). */
@Implements(VideoView::class)
class PhoneVideoView : ShadowSurfaceView()

private val surfaced = WeakHashMap<SurfaceView, Boolean>()

/**
 * The display gives each shown SurfaceView its surface once (Robolectric's holder never does by itself): the view's
 * callbacks hear it created, with its size, as a video view waits to. True when one was new.
 */
fun showSurfaces(views: List<View>): Boolean {
    val new = views.filterIsInstance<SurfaceView>().filter { it.width > 0 && surfaced.put(it, true) == null }
    for (view in new) {
        val holder = shadowOf(view).fakeSurfaceHolder
        holder.callbacks.toList().forEach { it.surfaceCreated(holder) }
        holder.emitSurfaceChanged(PixelFormat.RGBA_8888, view.width, view.height)
    }
    return new.isNotEmpty()
}
