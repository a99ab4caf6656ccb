package com.bellavex.customer.drive

import android.content.ContentProvider
import android.content.ContentProviderOperation
import android.content.ContentProviderResult
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Phone
import org.robolectric.Robolectric

/**
 * Stands in for the phone's contacts app (its provider, com.android.contacts), which Robolectric does not have: raw
 * contacts, each one its own contact, and their data rows, in memory; the phones view, deleting a raw contact with its
 * rows, and batches applied whole. The host's part, for the start command and the tests.
 */
class PhoneContacts : ContentProvider() {
    private lateinit var db: SQLiteDatabase

    override fun onCreate(): Boolean {
        db = SQLiteDatabase.create(null)
        db.execSQL("CREATE TABLE raw_contacts (_id INTEGER PRIMARY KEY, contact_id INTEGER, account_type TEXT, account_name TEXT)")
        db.execSQL("CREATE TABLE data (_id INTEGER PRIMARY KEY, raw_contact_id INTEGER, mimetype TEXT, ${(1..15).joinToString { "data$it" }})")
        db.execSQL("CREATE VIEW view_data AS SELECT data.*, contact_id FROM data JOIN raw_contacts ON raw_contacts._id = raw_contact_id")
        return true
    }

    private fun table(uri: Uri) = when (uri.path) {
        "/raw_contacts" -> "raw_contacts"
        "/data" -> "view_data"
        "/data/phones" -> "(SELECT * FROM view_data WHERE mimetype = '${Phone.CONTENT_ITEM_TYPE}')"
        else -> throw IllegalArgumentException("Unknown URI $uri")
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?): Cursor =
        db.query(table(uri), projection, selection, args, null, null, order)

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val raw = table(uri) == "raw_contacts"
        val id = db.insertOrThrow(if (raw) "raw_contacts" else "data", null, values)
        if (raw) db.execSQL("UPDATE raw_contacts SET contact_id = _id WHERE _id = ?", arrayOf(id))
        return ContentUris.withAppendedId(uri, id)
    }

    override fun delete(uri: Uri, selection: String?, args: Array<String>?): Int {
        val where = selection?.let { "WHERE $it" } ?: ""
        if (table(uri) != "raw_contacts") return db.delete("data", "_id IN (SELECT _id FROM ${table(uri)} $where)", args)
        db.execSQL("DELETE FROM data WHERE raw_contact_id IN (SELECT _id FROM raw_contacts $where)", args ?: emptyArray())
        return db.delete("raw_contacts", selection, args)
    }

    /** A batch is applied whole or not at all, as the contacts app does it. */
    override fun applyBatch(operations: ArrayList<ContentProviderOperation>): Array<ContentProviderResult> {
        db.beginTransaction()
        try {
            return super.applyBatch(operations).also { db.setTransactionSuccessful() }
        } finally {
            db.endTransaction()
        }
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0

    override fun getType(uri: Uri): String? = null

    companion object {
        /** A new, empty address book for the running app (Robolectric forgets its providers after each test). */
        fun install(): PhoneContacts = Robolectric.setupContentProvider(PhoneContacts::class.java, ContactsContract.AUTHORITY)
    }
}
