package com.zaltevo.engage.core.repo.source

import com.zaltevo.engage.core.data.EngageDatabase
import com.zaltevo.engage.core.domain.model.EngageContent
import com.zaltevo.engage.core.domain.model.EngageContentMetadata
import com.zaltevo.engage.core.domain.repo.ContentRepo

/**
 * Every method passes straight through to EngageDatabase with no error handling.
 */
class MetadataDataSource(val db: EngageDatabase) : ContentRepo {

    override fun saveMetadata(metadata: EngageContentMetadata): Boolean {
        return db.hasMetadata(metadata)
    }

    override fun getContentIds(cvid: String): List<String> {
        return db.getContentIdsByCategory(cvid)
    }

    override fun saveContent(content: EngageContent) {
        db.saveContent(content)
    }

    override fun saveContentAt(content: EngageContent, expiry: Long) {
        // The expiry value is passed on unchanged, and the database layer decides its unit.
        db.saveContentWithExpiry(content, expiry)
    }

    override fun deleteContent(time: Long) {
        db.deleteOlderThan(time)
    }

}
