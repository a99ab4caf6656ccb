/*
 * Declares the storage queries that content cleanup needs: finding expired, origin-matched or
 * number-less content records, resolving contacts by id, and deleting metadata; every method may
 * raise EngageInternalException.
 */
package com.zaltevo.engage.core.domain.repo

import com.zaltevo.engage.core.domain.model.Contact
import com.zaltevo.engage.core.domain.model.ContentRecord
import com.zaltevo.engage.core.util.exception.EngageInternalException

interface CleanRepo {
    @Throws(EngageInternalException::class)
    fun getExpiredContent(): List<ContentRecord>

    /**
     * ids are contact ids taken from ContentRecord.contactId.
     */
    @Throws(EngageInternalException::class)
    fun getContactsByIds(ids: List<String>): List<Contact>

    @Throws(EngageInternalException::class)
    fun getContentByOrigin(origin: String): List<ContentRecord>

    @Throws(EngageInternalException::class)
    fun getContentWithoutNumbers(): List<ContentRecord>

    /**
     * Receives the contact ids collected from the records being cleaned, not record ids.
     */
    @Throws(EngageInternalException::class)
    fun deleteMetadata(ids: List<String>)
}
