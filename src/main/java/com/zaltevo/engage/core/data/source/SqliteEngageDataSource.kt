/*
 * Stores content metadata, number-to-content mappings, content bodies, telemetry events,
 * registration statuses and a retry queue in a local SQLite database behind the EngageDatabase
 * interface. Construction opens the database through CydDatabaseHelper, which creates or migrates
 * the schema, and then turns on foreign keys so that deleting a CydMetadata row cascades to its
 * ANumberMappings and CydContent rows. Content is written in steps keyed by cvid: hasMetadata
 * inserts the metadata row, then saveContentIds and saveContentWithExpiry add rows that reference
 * it, and getContent reads all three back through a join on a calling number. Most operations
 * first call checkDatabaseOpen, and the companion keeps one shared instance per process.
 */
package com.zaltevo.engage.core.data.source

import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.os.Build
import com.zaltevo.engage.core.data.EngageDatabase
import com.zaltevo.engage.core.domain.model.Contact
import com.zaltevo.engage.core.domain.model.ContentRecord
import com.zaltevo.engage.core.domain.model.EngageContent
import com.zaltevo.engage.core.domain.model.EngageContentMetadata
import com.zaltevo.engage.core.domain.model.PushMessage.ContentPush as PushMessage
import com.zaltevo.engage.core.domain.model.RegisteredNumber
import com.zaltevo.engage.core.service.analytics.TelemetryEvent
import com.zaltevo.engage.core.util.exception.EngageInternalException
import com.zaltevo.engage.core.util.log.L
import java.util.concurrent.locks.ReentrantLock
import org.json.JSONObject

/**
 * All methods use the single connection held in database, and none of them wrap their writes in a
 * transaction.
 */
class SqliteEngageDataSource(context: Context): EngageDatabase {

    private var lock = ReentrantLock()
    @JvmField
    var database: SQLiteDatabase? = null


    init {
        // writableDatabase opens or creates the file and runs onCreate or onUpgrade before
        // returning, so migrations finish before foreign keys are switched on and run with
        // SQLite's default of foreign keys off.
        database = CydDatabaseHelper(context).writableDatabase
        database?.let {
            // Foreign key enforcement is per connection, so it is set on the one connection every
            // method uses; without it the ON DELETE CASCADE clauses do nothing and inserting a
            // mapping or content row for an unknown cvid would not fail.
            support.enableForeignKeys(it)
        }
    }

    /**
     * Inserts the metadata and reports whether a new row was added: cvid is the primary key, so a
     * second call with the same cvid is ignored, insertWithOnConflict returns -1 and the result is
     * false. keep is stored as 1 or 0.
     */
    @Throws(EngageInternalException::class)
    override fun hasMetadata(engageMetadata: EngageContentMetadata): Boolean {
        checkDatabaseOpen()
        val values = ContentValues().apply {
            put("tid", engageMetadata.tid)
            put("ctid", engageMetadata.ctid)
            put("cvid", engageMetadata.cvid)
            put("spid", engageMetadata.spid)
            put("exp", engageMetadata.exp)
            put("keep", if (engageMetadata.keep) 1 else 0)
            put("nbf", engageMetadata.nbf)
        }

        val id = database!!.insertWithOnConflict("CydMetadata", null, values, SQLiteDatabase.CONFLICT_IGNORE)
        return id != -1L
    }

    /**
     * Looks up the content mapped to a calling number by joining mappings, metadata and content on
     * cvid, and returns null when the number has no mapping or its metadata has no content row.
     * Several rows are accepted only when they all share one (cvid, spid) pair, for example two
     * content rows under one cvid; two different pairs for one number are logged and raise an
     * exception.
     */
    @SuppressLint("Recycle")
    @Throws(EngageInternalException::class)
    override fun getContent(aNumber: String): EngageContent? {
        checkDatabaseOpen()

        var engageContent: EngageContent? = null
        var cursor: Cursor? = null

        try {
            cursor = database!!.rawQuery("SELECT metadata.tid, metadata.ctid, metadata.cvid, metadata.spid, metadata.exp, metadata.keep, metadata.nbf, content.variables, content.content, content.contactId FROM CydMetadata metadata, CydContent content, ANumberMappings mappings WHERE  mappings.aNumber = ? AND mappings.metadataId = metadata.cvid AND mappings.metadataId = content.metadataId", arrayOf(aNumber))
            if (cursor.count > 1) {
                val cycles = ArrayList<Pair<String, String>>()
                while(cursor.moveToNext()) {
                    val cvid = cursor.getString(2)
                    val spid = cursor.getString(3)
                    cycles.add(Pair(cvid, spid))
                }
                cursor.moveToFirst()
                if(cycles.distinct().size != 1) {
                    L.e("One number maps to different contents")
                    logCursor(cursor)
                    throw EngageInternalException("One number maps to different contents")
                }
                else {
                    L.v("Multiple contents found the aNumber but they are all the same")
                }
            }
            // Columns follow the SELECT order: 0 to 6 are metadata, with keep read back from its
            // stored 1 or 0, 7 and 8 are the stored JSON text, and 9 is contactId.
            if (cursor.moveToNext()) {
                val tid = cursor.getString(0)
                val ctid = cursor.getString(1)
                val cvid = cursor.getString(2)
                val spid = cursor.getString(3)
                val exp = cursor.getLong(4)
                val keep = cursor.getShort(5) == 1.toShort()
                val nbf = cursor.getLong(6)

                var variables = JSONObject()
                // A parse failure in either JSON column becomes EngageInternalException, so no
                // partially built content is returned.
                try {
                    variables = JSONObject(cursor.getString(7))
                } catch (t: Throwable) {
                    throw EngageInternalException("Unable to parse variables as json.")
                }

                var content = JSONObject()
                try {
                    content = JSONObject(cursor.getString(8))
                } catch (t: Throwable) {
                    throw EngageInternalException("Unable to parse content as json.")
                }

                val contactId = cursor.getLong(9)
                // The returned content carries an empty aNumbers list; the mapped numbers are not
                // read back here.
                engageContent = EngageContent(EngageContentMetadata(tid, ctid, cvid, spid, exp, keep, nbf), content, variables, listOf(), contactId)
            }
        } finally {
            cursor?.close()
        }

        return engageContent
    }

    /**
     * Returns every mapped number that ends with postFix, e.g. "1234" matches "+4915501234"
     * through the pattern "%1234"; a % or _ inside postFix acts as a LIKE wildcard. Database
     * errors are logged and the numbers read before the error are returned.
     */
    @Throws(EngageInternalException::class)
    override fun getIdsFor(postFix: String): List<String> {
        checkDatabaseOpen()

        val ids = ArrayList<String>()
        var cursor: Cursor? = null

        try {
            cursor = database!!.rawQuery("SELECT aNumber FROM ANumberMappings WHERE aNumber LIKE ?", arrayOf("%$postFix"))

            while(cursor.moveToNext()) {
                val id = cursor.getString(0)
                ids.add(id)
            }

        } catch (t: Throwable) {
            L.e("database error", t)
        } finally {
            cursor?.close()
        }

        return ids
    }

    /**
     * Returns the encoded body of each backed-up telemetry event as written by
     * saveTelemetryEvents; reset empties that table.
     */
    @Throws(EngageInternalException::class)
    override fun getStoredKeys(): List<String> {
        checkDatabaseOpen()

        val keys = ArrayList<String>()
        var cursor: Cursor? = null

        try {
            cursor = database!!.rawQuery("SELECT eventBody FROM AnalyticsBackup", null)

            while(cursor.moveToNext()) {
                val id = cursor.getString(0)
                keys.add(id)
            }

        } finally {
            cursor?.close()
        }

        return keys
    }


    /**
     * Dumps each remaining row of a getContent cursor column by column, then moves back to the
     * first row; it expects the ten-column layout of the getContent query.
     */
    fun logCursor(cursor: Cursor) {
        L.d("++++++++++++++++++++++++++\n", true)
        L.d("Cursor length is ${cursor.count}", true)
        while (cursor.moveToNext()) {
            L.d("tid: ${cursor.getString(0)}", true)
            L.d("ctid: ${cursor.getString(1)}", true)
            L.d("cvid: ${cursor.getString(2)}", true)
            L.d("spid: ${cursor.getString(3)}", true)
            L.d("exp: ${cursor.getLong(4)}", true)
            L.d("keep: ${cursor.getShort(5) == 1.toShort()}", true)
            L.d("nbf: ${cursor.getLong(6)}", true)
            L.d("variables: ${cursor.getString(7)}", true)
            L.d("content: ${cursor.getString(8)}", true)
            L.d("contactId: ${cursor.getLong(9)}", true)
            L.d("------------------------\n", true)
        }
        cursor.moveToFirst()
    }

    /**
     * queryMetadata builds each ContentRecord from the first two columns only, so here it receives
     * cvid and tid and the ctid column is not used.
     */
    @Throws(EngageInternalException::class)
    override fun getItemsFor(cvid: String): List<ContentRecord> {
        return queryMetadata("SELECT cvid, tid, ctid FROM CydMetadata WHERE cvid = ?", arrayOf(cvid))
    }

    /**
     * Gets all items from CydMetadata that do not have a mapping in
     * ANumberMappings.
     */
    @Throws(EngageInternalException::class)
    override fun getExpiredItems(): List<ContentRecord> {
        return queryMetadata("SELECT metadata.cvid, metadata.tid AS tid, metadata.ctid AS ctid FROM CydMetadata metadata WHERE NOT EXISTS (SELECT 1 FROM ANumberMappings mappings WHERE mappings.metadataId = metadata.cvid)", null)
    }

    /**
     * Empties AnalyticsBackup, the telemetry table; every other table is left as it is.
     */
    @Throws(EngageInternalException::class)
    override fun reset() {
        checkDatabaseOpen()
        database!!.delete("AnalyticsBackup", null, null)
    }

    /**
     * Called at the start of most methods so that a missing connection surfaces as
     * EngageInternalException rather than as a null dereference at database!!.
     */
    @Throws(EngageInternalException::class)
    fun checkDatabaseOpen() {
        if (database == null) {
            throw EngageInternalException("Database is not open.")
        }
    }

    /**
     * Reads the oldest row of ContentRetryQueue by ROWID without removing it, so repeated calls
     * return the same entry until clearAll empties the queue; returns null when the queue is
     * empty.
     */
    @SuppressLint("Recycle")
    @Throws(EngageInternalException::class)
    override fun getSettings(): PushMessage? {
        checkDatabaseOpen()

        var record: PushMessage? = null

        var cursor: Cursor? = null
        try {
            cursor = database!!.rawQuery("SELECT * FROM ContentRetryQueue ORDER BY ROWID ASC LIMIT 1", null)
            if (cursor.count > 1) {
                throw EngageInternalException("Selected more than one content record.")
            }
            if (cursor.moveToNext()) {
                // SELECT * yields columns in table definition order, so indexes 0 to 13 match the
                // CREATE TABLE column list; adding or reordering columns there shifts these reads.
                // keep is true for any positive stored value.
                val type = cursor.getString(0)
                val jwt = cursor.getString(1)
                val getUrl = cursor.getString(2)
                val doneUrl = cursor.getString(3)
                val callingNumber = cursor.getString(4)
                val id = cursor.getString(5)
                val cid = cursor.getString(6)
                val cvid = cursor.getString(7)
                val spid = cursor.getString(8)
                val keep: Boolean = cursor.getInt(9) > 0
                val nbf: Long = cursor.getLong(10)
                val exp: Long = cursor.getLong(11)
                val variablesString = cursor.getString(12)
                val version = cursor.getInt(13)
                var variables: JSONObject = JSONObject()
                variables = try {
                    JSONObject(variablesString)
                } catch (t: Throwable) {
                    throw EngageInternalException("Unable to parse variables as json.")
                }
                record = PushMessage(type, jwt, getUrl, doneUrl, callingNumber, id, cid, cvid, spid, keep, nbf, exp, variables, version)
            }
        } finally {
            cursor?.close()
        }

        return record
    }

    /**
     * Maps every non-null number of the content to its cvid; null entries are skipped.
     */
    @Throws(EngageInternalException::class)
    override fun saveContent(engageContent: EngageContent) {
        saveContentIds(engageContent.metadata.cvid, engageContent.aNumbers.filterNotNull())
    }

    /**
     * Points each number at programId: the number's existing mappings are deleted first, so it
     * ends with one mapping, and a duplicate in the list just repeats the delete and insert. With
     * foreign keys on, the insert fails unless a CydMetadata row with cvid programId exists, and
     * the exception comes after earlier numbers in the list were already remapped.
     */
    @Throws(EngageInternalException::class)
    override fun saveContentIds(programId: String, aNumbers: List<String>) {
        checkDatabaseOpen()

        for (id in aNumbers) {
            val del = database!!.delete("ANumberMappings", "aNumber = ?", arrayOf(id))
            L.v("Is aNumber $id deleted: $del", true)

            val mappings = ContentValues().apply {
                putNull("id")
                put("metadataId", programId)
                put("aNumber", id)
            }

            val mappingId = database!!.insert("ANumberMappings", null, mappings)

            if (mappingId < 0L) {
                throw EngageInternalException("Inserting a number mapping record failed.")
            }
        }
    }

    /**
     * Adds a content row under the metadata's cvid, with variables and content stored as JSON text
     * and the exp argument written into the contactId column, the value deleteOlderThan and
     * findContentsByIds later read. The insert fails and this throws when no metadata row with
     * that cvid exists.
     */
    @SuppressLint("Recycle")
    @Throws(EngageInternalException::class)
    override fun saveContentWithExpiry(engageContent: EngageContent, exp: Long) {
        checkDatabaseOpen()

        val record = ContentValues().apply {
            putNull("id")
            put("metadataId", engageContent.metadata.cvid)
            put("variables", engageContent.variables.toString())
            put("content", engageContent.content.toString())
            put("contactId", exp)
        }

        val recordid = database!!.insert("CydContent", null, record)
        if (recordid < 0) {
            throw EngageInternalException("Inserting a content record failed.")
        }
    }

    /**
     * Returns all numbers mapped to cvid; errors are logged and the numbers read before the error
     * are returned.
     */
    @Throws(EngageInternalException::class)
    override fun getContentIdsByCategory(cvid: String): List<String> {
        checkDatabaseOpen()

        val aNumbers = ArrayList<String>()
        var cursor: Cursor? = null

        try {
            cursor = database!!.rawQuery("SELECT aNumber FROM ANumberMappings WHERE metadataId = ?", arrayOf(cvid))

            while (cursor.moveToNext()) {
                aNumbers.add(cursor.getString(0))
            }
        } catch (t: Throwable) {
            L.e("database error", t)
        } finally {
            cursor?.close()
        }

        return aNumbers
    }

    /**
     * Selects metadata whose exp is at or before the current time in milliseconds, e.g. exp 1000
     * with the clock at 1500 is included; the time is written into the SQL text at call time.
     */
    @Throws(EngageInternalException::class)
    override fun getPendingItems(): List<ContentRecord> {
        return queryMetadata("SELECT cvid, tid, ctid FROM CydMetadata WHERE exp <= ${System.currentTimeMillis()}", null)
    }

    /**
     * Runs a query whose first two columns are cvid and tid and wraps each row in a ContentRecord;
     * args may be null when the query has no placeholders.
     */
    @Throws(EngageInternalException::class)
    fun queryMetadata(query:String, args: Array<String>?): List<ContentRecord> {
        checkDatabaseOpen()

        val contentIds = ArrayList<ContentRecord>()

        val cursor = database!!.rawQuery(query, args)
        while (cursor.moveToNext()) {
            contentIds.add(ContentRecord(cursor.getString(0), cursor.getString(1)))
        }
        cursor.close()
        return contentIds
    }

    /**
     * Stores each event keyed by its timestamp; firedAt is the primary key, so an event with the
     * same timestamp as a stored one is dropped without error.
     */
    @Throws(EngageInternalException::class)
    override fun saveTelemetryEvents(events: List<TelemetryEvent>) {
        checkDatabaseOpen()

        for (event in events) {
            val eventRecord = ContentValues().apply {
                put("firedAt", event.timestamp)
                put("eventBody", event.encode().toString())
            }

            database!!.insertWithOnConflict("AnalyticsBackup", null, eventRecord, SQLiteDatabase.CONFLICT_IGNORE)
        }
    }

    /**
     * Runs one join per id and returns a Contact for each content row under that cvid, in the
     * order of ids; an id with no metadata or no content row adds nothing, and one with two
     * content rows adds two.
     */
    @Throws(EngageInternalException::class)
    override fun findContentsByIds(ids: List<String>): List<Contact> {
        checkDatabaseOpen()

        val contents = mutableListOf<Contact>()
        var cursor: Cursor? = null

        ids.forEach { id ->
            val args = arrayOf(id)

            // release the previous id's cursor before querying the next one
            cursor?.close()
            cursor = database!!.rawQuery("SELECT m.tid, c.contactId FROM CydMetadata m JOIN CydContent c ON (m.cvid = c.metadataId) WHERE m.cvid = ?", args)

            while (cursor!!.moveToNext()) {
                val tid = cursor!!.getString(0)
                val contactId = cursor!!.getLong(1)
                contents.add(Contact(contactId, tid))
            }
        }

        cursor?.close()

        return contents
    }

    /**
     * Reads every registration status by column name; any failure is logged and the records read
     * before it are returned.
     */
    @SuppressLint("Recycle")
    @Throws(EngageInternalException::class)
    override fun getRecords(): List<RegisteredNumber> {
        checkDatabaseOpen()

        val records = mutableListOf<RegisteredNumber>()
        var cursor: Cursor? = null

        try {
            cursor = database!!.rawQuery("SELECT * FROM RegistrationStatus", null)

            while (cursor.moveToNext()) {
                val numberColumnIndex = cursor.getColumnIndex("number")
                val bearerColumnIndex = cursor.getColumnIndex("bearer")
                val infoColumnIndex = cursor.getColumnIndex("info")

                val number = cursor.getString(numberColumnIndex)
                val bearer = cursor.getString(bearerColumnIndex)
                val info   = cursor.getString(infoColumnIndex)

                records.add(RegisteredNumber(number, bearer, info))
            }

        } catch (t: Throwable) {
            L.e(t.message ?: "error when getting list of registration statuses")
        } finally {
            cursor?.close()
        }

        return records
    }

    /**
     * Upsert on number: the insert is ignored when the number already exists, which returns -1,
     * and the row is then updated with the new bearer and info.
     */
    @Throws(EngageInternalException::class)
    override fun saveRecord(status: RegisteredNumber) {
        checkDatabaseOpen()

        val values = ContentValues().apply {
            put("number", status.number)
            put("bearer", status.bearer)
            put("info", status.info)
        }

        val result = database!!.insertWithOnConflict("RegistrationStatus", null, values, SQLiteDatabase.CONFLICT_IGNORE)

        if (result == -1L) {
            database!!.update("RegistrationStatus", values, "number = ?", arrayOf(status.number))
        }

    }

    /**
     * Appends a message to ContentRetryQueue; the table has no key or unique column, so each call
     * adds a row and -1 comes only from an insert error, which is thrown. keep is a Boolean stored
     * as 1 or 0, which getSettings reads back with getInt.
     */
    @Throws(EngageInternalException::class)
    override fun saveSetting(message: PushMessage) {
        checkDatabaseOpen()

        val record = ContentValues().apply {
            put("type", message.type)
            put("jwt", message.jwt)
            put("getUrl", message.getUrl)
            put("doneUrl", message.doneUrl)
            put("callingNumber", message.callingNumber)
            put("id", message.id)
            put("cid", message.cid)
            put("cvid", message.cvid)
            put("spid", message.spid)
            put("keep", message.keep)
            put("nbf", message.nbf)
            put("exp", message.exp)
            put("variables", message.variables.toString())
            put("version", message.version)
        }

        val recordid = database!!.insertWithOnConflict("ContentRetryQueue", null, record, SQLiteDatabase.CONFLICT_IGNORE)
        L.v("Retry Record ID: $recordid")
        if (recordid < 0) {
            throw EngageInternalException("Inserting an event record failed.")
        }
    }

    /**
     * Touches only RegistrationStatus, removing the row for one number; the content tables are
     * unchanged.
     */
    @Throws(EngageInternalException::class)
    override fun deleteContent(number: String) {
        checkDatabaseOpen()

        database!!.delete("RegistrationStatus", "number = ?", arrayOf(number))
    }

    /**
     * Deletes metadata rows by cvid; with foreign keys on, their mappings and content rows go with
     * them through ON DELETE CASCADE. An unknown cvid deletes nothing.
     */
    @Throws(EngageInternalException::class)
    override fun deleteContents(ids: List<String>) {
        checkDatabaseOpen()

        for (id in ids) {
            database!!.delete("CydMetadata", "cvid = ?", arrayOf(id))
        }
    }

    /**
     * Finds a content row whose contactId equals the argument and deletes its metadata, and
     * through the cascade its mappings and content; when several rows match, only the first one's
     * cvid is deleted. The match is equality on the stored contactId, which saveContentWithExpiry
     * fills from its exp argument.
     */
    @Throws(EngageInternalException::class)
    override fun deleteOlderThan(contactId: Long) {
        L.d("DB - deleteMetadataByContactId")
        checkDatabaseOpen()

        var cursor: Cursor? = null

        try {
            cursor = database!!.rawQuery("SELECT metadataId FROM CydContent WHERE contactId = ?", arrayOf(contactId.toString()))
            L.d("deleteMetadataByContactId #count = ${cursor.count}")
            if (cursor.moveToNext()) {
                val id = cursor.getString(0)
                deleteContents(listOf(id))
            }
        } finally {
            cursor?.close()
        }
    }

    /**
     * Empties the retry queue that saveSetting fills and getSettings reads.
     */
    @Throws(EngageInternalException::class)
    override fun clearAll() {
        checkDatabaseOpen()

        database!!.delete("ContentRetryQueue", null, null)
    }

    companion object {
        /**
         * Held in the companion so that init can enable foreign keys without creating a helper per
         * instance.
         */
        private val support = DatabaseSupport()

        @JvmField
        var sharedInstance: EngageDatabase? = null

        /** Same value as sharedInstance. */
        val instance: EngageDatabase? get() = sharedInstance

        /**
         * Opens the database once per process and keeps it in sharedInstance, which the use cases
         * and repositories read.
         */
        @JvmStatic
        @Synchronized
        fun getSharedInstance(context: Context): EngageDatabase =
            sharedInstance ?: SqliteEngageDataSource(context.applicationContext).also { sharedInstance = it }
    }

    /**
     * Database file cyd_content at schema version 7; onCreate builds the version 7 schema directly
     * while onUpgrade reaches it through cumulative steps, so a schema change has to be made in
     * both along with a version bump.
     */
    class CydDatabaseHelper(context: Context) : SQLiteOpenHelper(context, "cyd_content", null, 7) {

        @JvmField
        val appContext: Context = context

        override fun onCreate(db: SQLiteDatabase) {
            db.execSQL("CREATE TABLE CydMetadata(tid TEXT NOT NULL, ctid TEXT, cvid TEXT PRIMARY KEY, spid TEXT NOT NULL, exp INTEGER NOT NULL, keep INTEGER NOT NULL, nbf INTEGER NOT NULL DEFAULT 0)")
            db.execSQL("CREATE INDEX CydMetadata_cvid ON CydMetadata(cvid)")
            db.execSQL("CREATE TABLE ANumberMappings(id INTEGER PRIMARY KEY, metadataId TEXT REFERENCES CydMetadata(cvid) ON DELETE CASCADE, aNumber TEXT NOT NULL)")
            db.execSQL("CREATE INDEX ANumberMappings_aNumber ON ANumberMappings(aNumber)")
            db.execSQL("CREATE TABLE CydContent(id INTEGER PRIMARY KEY, metadataId TEXT REFERENCES CydMetadata(cvid) ON DELETE CASCADE, variables TEXT NOT NULL, content TEXT NOT NULL, contactId INTEGER NOT NULL DEFAULT 0)")
            db.execSQL("CREATE TABLE AnalyticsBackup(firedAt INTEGER PRIMARY KEY, eventBody TEXT NOT NULL)")
            db.execSQL("CREATE TABLE RegistrationStatus(number TEXT PRIMARY KEY, bearer TEXT, info TEXT)")
            db.execSQL("CREATE TABLE ContentRetryQueue(type TEXT, jwt TEXT, getUrl TEXT, doneUrl TEXT, callingNumber TEXT, id TEXT, cid TEXT, cvid TEXT, spid TEXT, keep INTEGER, nbf INTEGER, exp INTEGER, variables TEXT, version INTEGER)")
        }

        /**
         * Each block runs when the stored version is below its number, so a database at version 3
         * runs the steps for 4, 5, 6 and 7 in that order.
         */
        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
            println("old version: $oldVersion")
            println("new version: $newVersion")

            if (oldVersion < 2) {
                db.execSQL("ALTER TABLE CydMetadata ADD nbf INTEGER NOT NULL DEFAULT 0")
            }

            if (oldVersion < 3) {
                db.execSQL("ALTER TABLE CydContent ADD contactId INTEGER NOT NULL DEFAULT 0")
            }
            if (oldVersion < 4) {
                // Version 4 re-keys mappings and content from the old metadata id to cvid: each is
                // rebuilt through a temp copy that joins on meta.id, so rows whose metadataId
                // matches no metadata row are not copied. CydMetadata is rebuilt last because the
                // two copies above still need its old id column for the join, and its new copy
                // leaves that column out.
                db.execSQL("CREATE TABLE ANumberMappingsTemp(id INTEGER PRIMARY KEY, metadataId TEXT REFERENCES CydMetadata(cvid) ON DELETE CASCADE, aNumber TEXT NOT NULL)")
                db.execSQL("INSERT INTO ANumberMappingsTemp (id, metadataId, aNumber) SELECT mapping.id, meta.cvid, mapping.aNumber FROM ANumberMappings mapping INNER JOIN CydMetadata meta WHERE mapping.metadataId = meta.id")
                db.execSQL("DROP TABLE ANumberMappings")
                db.execSQL("ALTER TABLE ANumberMappingsTemp RENAME TO ANumberMappings")
                db.execSQL("CREATE INDEX ANumberMappings_aNumber ON ANumberMappings(aNumber)")

                db.execSQL("CREATE TABLE CydContentTemp(id INTEGER PRIMARY KEY, metadataId TEXT REFERENCES CydMetadata(cvid) ON DELETE CASCADE, variables TEXT NOT NULL, content TEXT NOT NULL, contactId INTEGER NOT NULL DEFAULT 0)")
                db.execSQL("INSERT INTO CydContentTemp (id, metadataId, variables, content, contactId) SELECT con.id, meta.cvid, variables, content, contactId FROM CydContent con INNER JOIN CydMetadata meta WHERE con.metadataId = meta.id")
                db.execSQL("DROP TABLE CydContent")
                db.execSQL("ALTER TABLE CydContentTemp RENAME TO CydContent")

                db.execSQL("CREATE TABLE CydMetadataTemp(tid TEXT NOT NULL, ctid TEXT, cvid TEXT PRIMARY KEY, spid TEXT NOT NULL, exp INTEGER NOT NULL, keep INTEGER NOT NULL, nbf INTEGER NOT NULL DEFAULT 0)")
                db.execSQL("INSERT INTO CydMetadataTemp (tid, ctid, cvid, spid, exp, keep, nbf) SELECT tid, ctid, cvid, spid, exp, keep, nbf FROM CydMetadata")
                db.execSQL("DROP TABLE CydMetadata")
                db.execSQL("ALTER TABLE CydMetadataTemp RENAME TO CydMetadata")
                db.execSQL("CREATE INDEX CydMetadata_cvid ON CydMetadata(cvid)")

            }
            if (oldVersion < 5) {
                db.execSQL("CREATE TABLE AnalyticsBackup(firedAt INTEGER PRIMARY KEY, eventBody TEXT NOT NULL)")
            }
            if (oldVersion < 6) {
                db.execSQL("CREATE TABLE RegistrationStatus(number TEXT PRIMARY KEY, bearer TEXT, info TEXT)")

                // Version 6 carries an earlier registration over: a non-empty value stored under
                // cyd_storage_apiKey becomes the bearer of a row under the placeholder number,
                // using the same insert-then-update pattern as saveRecord; an empty or missing
                // value adds no row.
                val apiKey = appContext.applicationContext.getSharedPreferences("cyd_storage", Context.MODE_PRIVATE).getString("cyd_storage_apiKey", "") ?: ""
                if (apiKey.isEmpty()) {
                    L.d("Upgraded but no registration found in previous version")
                } else {
                    L.d("Registering current device as an unknown number")
                    val values = ContentValues().apply {
                        put("number", "UNKNOWN_REGISTERED_NUMBER")
                        put("bearer", apiKey)
                        put("info", "")
                    }

                    val result = db.insertWithOnConflict("RegistrationStatus", null, values, SQLiteDatabase.CONFLICT_IGNORE)

                    if (result == -1L) {
                        db.update("RegistrationStatus", values, "number = ?", arrayOf("UNKNOWN_REGISTERED_NUMBER"))
                    }
                }
            }
            if (oldVersion < 7) {
                db.execSQL("CREATE TABLE ContentRetryQueue(type TEXT, jwt TEXT, getUrl TEXT, doneUrl TEXT, callingNumber TEXT, id TEXT, cid TEXT, cvid TEXT, spid TEXT, keep INTEGER, nbf INTEGER, exp INTEGER, variables TEXT, version INTEGER)")
            }
        }
    }

    class DatabaseSupport {
        fun enableForeignKeys(database: SQLiteDatabase) {
            if (Build.VERSION.SDK_INT < 16) {
                database.execSQL("PRAGMA foreign_keys=ON;")
            } else {
                database.setForeignKeyConstraintsEnabled(true)
            }
        }
    }
}
