/*
 * Looks up the file-system path behind a content Uri, and provides a fixed temporary image file in
 * an app folder on external storage. getTempFilePath calls getExternalFolder to find that folder
 * and clears any old file there first. Errors are printed and give a null result instead of being
 * thrown.
 */
package com.bellavex.common.utils

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.widget.Toast
import java.io.File

class FileUtils {
    companion object{
        private val TMP_FILE_NAME = "ImageFile"
        private  val fileFormate = ".jpg"
        /**
         * Only the first row's DATA column is read; any exception, such as a missing column,
         * leaves the result null.
         */
        fun getRealPathFromURI(context : Context,contentUri: Uri): String? {
            var result: String? = null
            var cursor: Cursor? = null
            try {
                val proj = arrayOf(MediaStore.Images.Media.DATA)
                cursor = context.contentResolver.query(contentUri, proj, null, null, null)
                if (cursor != null && !cursor.isClosed) {
                    val column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                    cursor.moveToFirst()
                    result = cursor.getString(column_index)
                    cursor.close()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // Closing here as well covers the case where getString throws before the close
                // inside the try.
                cursor?.close()
            }
            return result
        }
        fun getTempFilePath(context: Context):File{
            // If getExternalFolder returns null, the name is taken as a path relative to the
            // working directory.
            val tmpFile = File(getExternalFolder(context), TMP_FILE_NAME + fileFormate)
            tmpFile.run {
                if (exists())
                    this.delete()
            }
            // The file itself is not created here; the caller gets only the path.
            return File(getExternalFolder(context), TMP_FILE_NAME + fileFormate)
        }
        fun getExternalFolder(context: Context): File? {
            return try {
                // Check to see if the SD card is mounted.
                var dir: File? = null
                val status = Environment.getExternalStorageState()
                if (status == Environment.MEDIA_MOUNTED) {
                    dir = File(Environment.getExternalStorageDirectory(), "Keno_App")
                    // mkdir returns false when the folder already exists, and that result is
                    // ignored, so dir is returned either way.
                    dir.mkdir()
                } else if (status == Environment.MEDIA_MOUNTED_READ_ONLY) {
                    // Your application should warn the user that their data isn't persisted.
                    Toast.makeText(context, "Can not write on external storage.", Toast.LENGTH_LONG).show()
                }
                dir
            } catch (ex: Exception) {
                ex.printStackTrace()
                null
            }
        }

    }

}
