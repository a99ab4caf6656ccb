/*
 * Declares the storage contract that the data layer codes against: reading, saving and deleting
 * content by id or category, one nullable push setting, registered numbers, expiry-based cleanup,
 * stored keys and telemetry batches. Every operation is annotated to throw
 * EngageInternalException, so Java callers must handle it and Kotlin callers should expect it from
 * any call. DependencyProvider passes SqliteEngageDataSource.instance wherever this type is
 * required.
 */
package com.zaltevo.engage.core.data

import com.zaltevo.engage.core.domain.model.Contact
import com.zaltevo.engage.core.domain.model.ContentRecord
import com.zaltevo.engage.core.domain.model.EngageContent
import com.zaltevo.engage.core.domain.model.EngageContentMetadata
import com.zaltevo.engage.core.domain.model.PushMessage.ContentPush as PushMessage
import com.zaltevo.engage.core.domain.model.RegisteredNumber
import com.zaltevo.engage.core.service.analytics.TelemetryEvent
import com.zaltevo.engage.core.util.exception.EngageInternalException

interface EngageDatabase {

    @Throws(EngageInternalException::class)
    fun clearAll()

    @Throws(EngageInternalException::class)
    fun reset()

    /**
     * The result is nullable, so callers must handle a nodeId with no stored content.
     */
    @Throws(EngageInternalException::class)
    fun getContent(nodeId: String): EngageContent?

    @Throws(EngageInternalException::class)
    fun findContentsByIds(keys: List<String>): List<Contact>

    @Throws(EngageInternalException::class)
    fun getContentIdsByCategory(category: String): List<String>

    @Throws(EngageInternalException::class)
    fun getItemsFor(category: String): List<ContentRecord>

    @Throws(EngageInternalException::class)
    fun saveContent(content: EngageContent)

    /**
     * This is the saveContent variant that carries an expiry value; keep its unit consistent with
     * what getExpiredItems and deleteOlderThan compare against.
     */
    @Throws(EngageInternalException::class)
    fun saveContentWithExpiry(content: EngageContent, expiry: Long)

    /**
     * PushMessage is ContentPush imported under an alias, so the stored setting is a content push
     * message.
     */
    @Throws(EngageInternalException::class)
    fun saveSetting(setting: PushMessage)

    /**
     * The result is nullable, so callers must cope with no setting having been saved.
     */
    @Throws(EngageInternalException::class)
    fun getSettings(): PushMessage?

    @Throws(EngageInternalException::class)
    fun getRecords(): List<RegisteredNumber>

    @Throws(EngageInternalException::class)
    fun saveRecord(record: RegisteredNumber)

    @Throws(EngageInternalException::class)
    fun getPendingItems(): List<ContentRecord>

    @Throws(EngageInternalException::class)
    fun deleteContent(deleteKey: String)

    /**
     * Bulk form of deleteContent that takes several keys in one call.
     */
    @Throws(EngageInternalException::class)
    fun deleteContents(deleteKeys: List<String>)

    @Throws(EngageInternalException::class)
    fun getExpiredItems(): List<ContentRecord>

    @Throws(EngageInternalException::class)
    fun deleteOlderThan(deleteThreshold: Long)

    @Throws(EngageInternalException::class)
    fun hasMetadata(meta: EngageContentMetadata): Boolean

    @Throws(EngageInternalException::class)
    fun getIdsFor(category: String): List<String>

    @Throws(EngageInternalException::class)
    fun getStoredKeys(): List<String>

    @Throws(EngageInternalException::class)
    fun saveContentIds(category: String, contactKeys: List<String>)

    /**
     * Takes a whole batch of telemetry events at once; an empty list is still a valid argument for
     * this type.
     */
    @Throws(EngageInternalException::class)
    fun saveTelemetryEvents(telemetry: List<TelemetryEvent>)

}
