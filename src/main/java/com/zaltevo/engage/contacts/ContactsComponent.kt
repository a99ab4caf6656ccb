/*
 * createContact looks up the older Engage contacts of the content's numbers. It then writes the
 * new contact in one applyBatch whose data rows back-reference the raw contact insert, and returns
 * the new aggregate id with the older ids. onCleanInstall scans every marker row, rebuilds the
 * metadata from its text and gathers each contact's numbers and name. All reads go through query,
 * which walks and closes a ContactsManager cursor. marker and onCleanInstall's split must keep the
 * same field order.
 */
package com.zaltevo.engage.contacts

import android.content.ContentProviderOperation
import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.ContactsContract.CommonDataKinds.Photo
import android.provider.ContactsContract.CommonDataKinds.StructuredName
import android.provider.ContactsContract.Data
import android.provider.ContactsContract.RawContacts
import android.util.Base64
import com.zaltevo.engage.core.component.IContactComponent
import com.zaltevo.engage.core.domain.model.EngageContent
import com.zaltevo.engage.core.domain.model.EngageContentMetadata
import com.zaltevo.engage.core.domain.model.OrphanContactContent
import com.zaltevo.engage.core.service.analytics.IAnalyticsManager
import com.zaltevo.engage.core.util.log.L
import java.io.ByteArrayOutputStream
import java.util.zip.GZIPOutputStream

/**
 * The contacts module (loaded by ComponentLoader): keeps each Engage content as one address-book contact with its
 * name, logo and numbers. Ids are aggregate contact ids. A data row of its own mimetype marks the contact as
 * Engage's, holding the content's metadata as gzip text "Engage#tid#ctid#cvid#spid#exp#keep#nbf", so that the
 * contact can be told apart from the user's and indexed again after a reinstall.
 */
class ContactsComponent : IContactComponent {

    override fun createContact(context: Context, content: EngageContent, analytics: IAnalyticsManager): Pair<Long, List<Long>> {
        val numbers = content.aNumbers.filterNotNull()
        // These are read before the insert. distinct drops an id that was reached through two
        // numbers.
        val older = numbers.flatMap { engageContactsOf(context, it) }.distinct()

        // Back reference 0 is the result of the raw contact insert, so each row joins the contact
        // made in this same batch.
        fun row(mimeType: String) = ContentProviderOperation.newInsert(Data.CONTENT_URI)
            .withValueBackReference(Data.RAW_CONTACT_ID, 0).withValue(Data.MIMETYPE, mimeType)
        // A null account type and name make a local contact. This insert must stay first, both for
        // the back references and for reading result 0.
        val ops = arrayListOf(
            ContentProviderOperation.newInsert(RawContacts.CONTENT_URI)
                .withValue(RawContacts.ACCOUNT_TYPE, null).withValue(RawContacts.ACCOUNT_NAME, null).build(),
            row(StructuredName.CONTENT_ITEM_TYPE).withValue(StructuredName.DISPLAY_NAME, content.contact?.givenName).build(),
            row(MIME_TYPE).withValue(Data.DATA15, gzip(marker(content.metadata))).build()
        )
        numbers.forEach { ops += row(Phone.CONTENT_ITEM_TYPE).withValue(Phone.NUMBER, it).withValue(Phone.TYPE, Phone.TYPE_MOBILE).build() }
        // Base64.decode throws on malformed text before applyBatch runs, so nothing is written in
        // that case.
        content.contact?.imageData?.let { ops += row(Photo.CONTENT_ITEM_TYPE).withValue(Photo.PHOTO, Base64.decode(it, Base64.DEFAULT)).build() }

        // Results follow the order of the ops, so the uri of result 0 ends in the new raw contact
        // id.
        val rawId = ContentUris.parseId(context.contentResolver.applyBatch(ContactsContract.AUTHORITY, ops)[0].uri!!)
        val contactId = ContactsManager.getContactIdByRawContactId(context, rawId)
        L.v("Engage contact $contactId created for ${numbers.size} numbers")
        // The filter keeps the new contact out of the ids the caller deletes.
        return Pair(contactId, older.filter { it != contactId })
    }

    override fun deleteContact(context: Context, contactId: Long): Boolean = ContactsManager.deleteRawContact(context, contactId)

    override fun onCleanInstall(context: Context): List<OrphanContactContent> {
        val orphans = ArrayList<OrphanContactContent>()
        // Column 0 is the contact id and column 1 is the gzip marker.
        query(context, Data.CONTENT_URI, arrayOf(Data.CONTACT_ID, Data.DATA15), "${Data.MIMETYPE} = ?", MIME_TYPE) { c ->
            val blob = c.getBlob(1)
            if (!ContactsManager.isEngageData(blob)) return@query
            // For example, "Engage#t1##c1#s1#5000#true#1000" splits into eight fields, with f[0]
            // the tag. f[2] is "" for a null ctid and becomes null again.
            val f = ContactsManager.decompressGzipText(blob).split("#")
            val id = c.getLong(0)
            // toBoolean is true only for "true", in any letter case. A non-numeric exp or nbf
            // makes toLong throw out of onCleanInstall.
            val metadata = EngageContentMetadata(f[1], f[2].ifEmpty { null }, f[3], f[4], f[5].toLong(), f[6].toBoolean(), f[7].toLong())
            // Phone numbers and the display name are both stored in DATA1, and the first name row
            // is used.
            orphans += OrphanContactContent(metadata, values(context, id, Phone.CONTENT_ITEM_TYPE), values(context, id, StructuredName.CONTENT_ITEM_TYPE).firstOrNull(), id)
        }
        return orphans
    }

    /** Engage's contacts that hold [number]; the user's own contacts are left alone. */
    private fun engageContactsOf(context: Context, number: String): List<Long> {
        val ids = ArrayList<Long>()
        query(context, ContactsManager.PHONE_CONTENT_URI, arrayOf(Phone.CONTACT_ID), "${Phone.NUMBER} = ?", number) { ids += it.getLong(0) }
        // A number match alone is not enough, because the contact also needs a marker row that
        // passes isEngageData.
        return ids.filter { id ->
            var engage = false
            query(context, Data.CONTENT_URI, arrayOf(Data.DATA15), "${Data.CONTACT_ID} = ? AND ${Data.MIMETYPE} = ?", id.toString(), MIME_TYPE) {
                engage = engage || ContactsManager.isEngageData(it.getBlob(0))
            }
            engage
        }
    }

    /** The DATA1 values (number, display name) of the contact's rows of one kind. */
    private fun values(context: Context, contactId: Long, mimeType: String): List<String> {
        val out = ArrayList<String>()
        query(context, Data.CONTENT_URI, arrayOf(Data.DATA1), "${Data.CONTACT_ID} = ? AND ${Data.MIMETYPE} = ?", contactId.toString(), mimeType) {
            // Null DATA1 values are skipped.
            it.getString(0)?.let { v -> out += v }
        }
        return out
    }

    private fun query(context: Context, uri: Uri, projection: Array<String>, selection: String, vararg args: String, each: (Cursor) -> Unit) {
        // A null cursor runs each zero times, and use closes the cursor even if each throws.
        ContactsManager.queryContacts(context, uri, null, projection, selection, arrayOf(*args))?.use { c ->
            while (c.moveToNext()) each(c)
        }
    }

    /**
     * Booleans and longs are joined as their toString text, which is the form onCleanInstall
     * parses back.
     */
    private fun marker(m: EngageContentMetadata) = listOf("Engage", m.tid, m.ctid ?: "", m.cvid, m.spid, m.exp, m.keep, m.nbf).joinToString("#")

    /**
     * use finishes the gzip stream before toByteArray reads it, and the text is encoded as UTF-8.
     */
    private fun gzip(text: String): ByteArray =
        ByteArrayOutputStream().also { out -> GZIPOutputStream(out).use { it.write(text.toByteArray()) } }.toByteArray()

    private companion object {
        const val MIME_TYPE = "vnd.android.cursor.item/vnd.zaltevo.engage"
    }
}
