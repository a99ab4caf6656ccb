package com.bellavex.common.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.AsyncTask
import android.os.Environment
import java.io.File
import java.io.FileOutputStream

/**
 * Shrinks a picked image (a Uri, else a Bitmap) to at most MAX_SIDE px on its longer side and writes
 * it as a JPEG into the Keno-App folder (which Utils.deleteImageFile empties). onDone gets the
 * file's path, or null when there was no image or it could not be read or written.
 */
@Suppress("DEPRECATION")
class DecreaseImageSizeAsyncTask(
    private val uri: Uri?,
    private val bitmap: Bitmap?,
    private val context: Context,
    private val onDone: (path: String?) -> Unit
) : AsyncTask<Void, Void, String?>() {

    companion object {
        private const val MAX_SIDE = 1024
    }

    override fun doInBackground(vararg params: Void?): String? = runCatching {
        val source = uri?.let { decode(it) } ?: bitmap ?: return null
        val scale = MAX_SIDE.toFloat() / maxOf(source.width, source.height)
        val image = if (scale < 1) {
            Bitmap.createScaledBitmap(source, (source.width * scale).toInt(), (source.height * scale).toInt(), true)
        } else source
        val dir = File(Environment.getExternalStorageDirectory(), "Keno-App").apply { mkdirs() }
        val file = File(dir, "keno_${System.currentTimeMillis()}.jpg")
        FileOutputStream(file).use { image.compress(Bitmap.CompressFormat.JPEG, 80, it) }
        file.path
    }.getOrNull()

    private fun decode(uri: Uri): Bitmap? {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, bounds) }
        val options = BitmapFactory.Options().apply {
            inSampleSize = ImageUtils.calculateInSampleSize(bounds, null, MAX_SIDE, MAX_SIDE).coerceAtLeast(1)
        }
        return context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
    }

    override fun onPostExecute(result: String?) {
        onDone(result)
    }
}
