/*
 * Wraps the Android contacts provider for Engage: it looks up a contact id from a raw contact id,
 * runs filtered contact queries, and deletes phone rows or raw contacts through batched
 * ContentProviderOperations. It also decompresses gzip payloads and recognises Engage data by a
 * leading "Engage" segment before the first "#". The object holds no state and takes a Context on
 * each call, so its methods can be called in any order.
 */
package com.zaltevo.engage.contacts

import android.content.ContentProviderOperation
import android.content.Context
import android.content.OperationApplicationException
import android.database.Cursor
import android.net.Uri
import android.os.RemoteException
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.ContactsContract.Data
import android.provider.ContactsContract.RawContacts
import com.zaltevo.engage.core.util.log.L
import java.io.ByteArrayInputStream
import java.io.IOException
import java.util.zip.GZIPInputStream

object ContactsManager {

    val PHONE_CONTENT_URI: Uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI

    /**
     * Reads only the first matching Data row. A null cursor or an empty result yields -1, which is
     * logged as an error and returned.
     */
    fun getContactIdByRawContactId(context: Context, rawId: Long): Long {
        val projection = arrayOf(Data.CONTACT_ID)
        val selection = Data.RAW_CONTACT_ID + " =?"
        val selectionArgs = arrayOf(rawId.toString())
        val resolver = context.contentResolver

        val contactId = resolver.query(Data.CONTENT_URI, projection, selection, selectionArgs, null)?.let {
            if (it.moveToFirst()) it.getLong(it.getColumnIndex(Data.CONTACT_ID)).also { _ ->
                it.close()
            } else {
                it.close()
                -1L
            }
        } ?: -1L
        if (contactId == -1L) {
            L.e("Created contact id is -1")
        }
        return contactId
    }

    /**
     * A non-null filter is URI-encoded and appended as a path segment, so "ann lee" becomes
     * ".../ann%20lee". Results are unsorted, and the caller must close the cursor.
     */
    fun queryContacts(context: Context?, contentUri: Uri, filter: String?, projection: Array<String>?,
                      selection: String?, selectionArgs: Array<String>?): Cursor? {
        if (context == null) throw NullPointerException("context")
        return context.contentResolver.query(
                if (filter == null) contentUri
                else Uri.withAppendedPath(contentUri, Uri.encode(filter)),
                projection,
                selection,
                selectionArgs,
                null)
    }

    /**
     * Reads the whole decompressed stream as UTF-8 text, and use closes the reader even when
     * reading fails.
     */
    @Throws(IOException::class)
    fun decompressGzipText(text: ByteArray) : String {
        GZIPInputStream(ByteArrayInputStream(text)).bufferedReader().use { reader ->
            return reader.readText()
        }
    }

    fun isEngageData(data: ByteArray) : Boolean {
        // Any failure, such as bytes that are not gzip, counts as not Engage. For example, the
        // gzip of "Engage#abc" splits to "Engage" and returns true.
        return try {
            decompressGzipText(data).split("#")[0] == "Engage"
        } catch (e: Exception) {
            false
        }
    }

    fun deletePhoneNumbers(context: Context, rawContactId: Long, phoneNumbers: MutableList<String>){

        val opList = ArrayList<ContentProviderOperation>()
        // Each number becomes its own delete that matches the id, the phone MIME type, the exact
        // number string and the mobile type. All of them are applied in one batch.
        phoneNumbers.forEach { phoneNumber ->
            val selectionArgs = arrayOf(rawContactId.toString(), ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE, phoneNumber, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE.toString())
            val operation = ContentProviderOperation.newDelete(ContactsContract.Data.CONTENT_URI)
                .withSelection(Data.CONTACT_ID + " = ? AND " + ContactsContract.Data.MIMETYPE + " = ? AND " + Phone.NUMBER+ " = ? AND " + Phone.TYPE + " =? ", selectionArgs)
                .build()
            opList.add(operation)
        }

        // Provider errors are printed and swallowed, so the caller gets no signal that the batch
        // failed.
        try {
            context.contentResolver.applyBatch(ContactsContract.AUTHORITY, opList)
        } catch (e: RemoteException) {
            e.printStackTrace()
        } catch (e: OperationApplicationException) {
            e.printStackTrace()
        }
    }

    fun deleteRawContact(context: Context, rawId: Long): Boolean {
        try {
            val ops = ArrayList<ContentProviderOperation>()
            ops.add(ContentProviderOperation.newDelete(RawContacts.CONTENT_URI).withSelection(RawContacts.CONTACT_ID + "=?", arrayOf(rawId.toString() + "")).build())
            val res = context.contentResolver.applyBatch(ContactsContract.AUTHORITY, ops)
            // Only the first result's row count decides the outcome, which is true when at least
            // one row was deleted. Any exception is logged and yields false.
            if (res.isNotEmpty()) {
                val count = res[0].count!!
                L.v("$count Engage contact removed")
                return count > 0
            }
        }catch (e: java.lang.Exception){
            L.e("Error occurred while deleting contact")
        }
        return false
    }
}
