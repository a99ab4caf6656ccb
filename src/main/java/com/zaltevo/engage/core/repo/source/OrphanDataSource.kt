package com.zaltevo.engage.core.repo.source

import com.zaltevo.engage.core.data.EngageDatabase
import com.zaltevo.engage.core.domain.model.EngageContent
import com.zaltevo.engage.core.domain.model.OrphanContactContent
import com.zaltevo.engage.core.domain.repo.OrphanRepo
import org.json.JSONObject

class OrphanDataSource (val db: EngageDatabase) : OrphanRepo {
    override fun removeOrphanContacts(orphans: List<OrphanContactContent>?) {
        // A null or empty list does nothing. For each orphan, its number ids are stored under the
        // cvid first, then content is saved whose JSON holds only the display name.
        orphans?.forEach { content ->
            db.hasMetadata(content.ecm)
            db.saveContentIds(content.ecm.cvid, content.aNumbers)
            // JSONObject.quote escapes the display name, so quotes or backslashes in it cannot
            // break the JSON. trimIndent leaves this one-line literal unchanged.
            val json = """{"contact":{"contactInfo":{"givenName":${JSONObject.quote(content.displayName)}}}}""".trimIndent()
            val model = EngageContent(content.ecm, JSONObject(json), JSONObject("{}"), content.aNumbers, content.contactId)
            db.saveContentWithExpiry(model, content.contactId)
        }
    }
}
