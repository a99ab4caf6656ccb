/*
 * Helpers for images: one builds a static map image URL, and the others turn an image file into a
 * smaller, correctly rotated JPEG on external storage. getUriAndCompressBitmap runs decodeFile
 * with a 500×500 target and passes the bitmap to saveImage, which returns a file Uri. decodeFile
 * reports decode failures and out-of-memory errors as IOException.
 */
package com.bellavex.common.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.os.Environment
import com.bellavex.common.R
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

object ImageUtils {

    /**
     * Centres a 400×400 map at zoom 15 on the given point. A null context puts the text "null" in
     * place of the key.
     */
    fun getMapImageUrl(context: Context?, lat: Double, lng: Double): String = "http://maps.google.com/maps/api/staticmap?" +
            "center=$lat,$lng&" +
            "zoom=15&size=400x400&" +
            "sensor=false&" +
            "key=${context?.getString(R.string.maps_api_key)}"

    @Throws(IOException::class)
    fun getUriAndCompressBitmap(context: Context, path: String): Uri {
        val imageFile = File(path)
        val bitMap = decodeFile(imageFile, 500, 500)
        return saveImage(bitMap)
    }

    @Throws(IOException::class)
    fun saveImage(finalBitmap: Bitmap): Uri {
        // The millisecond timestamp gives each save a new file name in the keno folder, and mkdirs
        // does nothing when the folder already exists.
        val root = Environment.getExternalStorageDirectory().toString()
        val myDir = File("$root/keno")
        myDir.mkdirs()
        val fName = "keno_" + System.currentTimeMillis().toString() + ".jpg"
        val file = File(myDir, fName)
        val out = FileOutputStream(file)

        finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
        out.flush()
        out.close()
        return Uri.fromFile(file)
    }

    fun decodeFile(f: File, reqWidth: Int, reqHeight: Int): Bitmap {
        var b: Bitmap? = null
        try {
            val o = BitmapFactory.Options()
            // The first pass reads only the image size, so no pixels are loaded.
            o.inJustDecodeBounds = true

            var fis = FileInputStream(f)
            fis.use { BitmapFactory.decodeStream(it, null, o) }

            // The second pass opens a new stream because the first one is closed, and decodes at
            // the reduced size.
            o.inSampleSize = com.bellavex.common.utils.ImageUtils.calculateInSampleSize(o, null, reqWidth, reqHeight)
            o.inJustDecodeBounds = false

            fis = FileInputStream(f)
            var decoded = fis.use { BitmapFactory.decodeStream(it, null, o) }
            val path = f.path
            if (decoded != null) {
                val exif = ExifInterface(path)
                // A missing tag reads as 1, the normal orientation. Only the three rotation values
                // are handled, so mirrored orientations stay as decoded.
                val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1)
                var rotate = 0
                when (orientation) {
                    ExifInterface.ORIENTATION_ROTATE_270 -> rotate = 270
                    ExifInterface.ORIENTATION_ROTATE_180 -> rotate = 180
                    ExifInterface.ORIENTATION_ROTATE_90 -> rotate = 90
                }

                var bm: Bitmap? = null
                if (rotate != 0) {
                    val matrix = Matrix()
                    matrix.setRotate(rotate.toFloat())
                    bm = Bitmap.createBitmap(decoded, 0, 0, decoded.width, decoded.height, matrix, true)
                }
                // Frees the unrotated pixels once a rotated copy exists.
                if (bm != null) {
                    decoded.recycle()
                    decoded = bm
                }

            }
            b = decoded
        } catch (e: Exception) {
            throw IOException(e)
        } catch (e: OutOfMemoryError) {
            throw IOException(e)
        }

        return b ?: throw IOException("Unable to decode " + f.path)
    }

    /**
     * Takes the size from option when it is given, otherwise from bitmap. A zero side returns 0,
     * and an image within both limits returns 1. Otherwise the shorter side sets the factor:
     * 4000×3000 for 500×500 gives round(3000/500) = 6. BitmapFactory treats any value of 1 or less
     * as 1.
     */
    fun calculateInSampleSize(option: BitmapFactory.Options?, bitmap: Bitmap?, reqWidth: Int, reqHeight: Int): Int {
        val height: Int = option?.outHeight?: bitmap?.height!!
        val width: Int = option?.outWidth ?: bitmap?.width!!
        var inSampleSize = 1

        if (height == 0 || width == 0)
            return 0

        if (height > reqHeight || width > reqWidth) {
            // Scale by the ratio of the smaller side
            inSampleSize = if (width > height)
                Math.round(height.toFloat() / reqHeight.toFloat())
            else
                Math.round(width.toFloat() / reqWidth.toFloat())
        }

        return inSampleSize
    }
}
