package com.zaltevo.engage.core.repo.source

import com.zaltevo.engage.core.data.EngageDatabase
import com.zaltevo.engage.core.domain.model.Contact
import com.zaltevo.engage.core.domain.model.ContentRecord
import com.zaltevo.engage.core.domain.repo.CleanRepo

/**
 * Each method makes a single EngageDatabase call with no caching or error mapping, so database
 * exceptions reach the caller unchanged.
 */
class ContentDataSource(val db: EngageDatabase) : CleanRepo {

    override fun getContentByOrigin(cvid: String): List<ContentRecord> {
        return db.getItemsFor(cvid)
    }

    override fun getExpiredContent(): List<ContentRecord> {
        return db.getPendingItems()
    }

    override fun getContentWithoutNumbers(): List<ContentRecord> {
        return db.getExpiredItems()
    }

    override fun deleteMetadata(cvids: List<String>) {
        db.deleteContents(cvids)
    }

    override fun getContactsByIds(cvids: List<String>): List<Contact> {
        return db.findContentsByIds(cvids)
    }
}
