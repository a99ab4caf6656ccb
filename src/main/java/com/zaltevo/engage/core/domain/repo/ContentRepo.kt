/*
 * Stores engage content and its metadata, lists content ids for a contact, and deletes a contact's
 * content; saveContentAt takes an explicit time, and only it and getContentIds declare no
 * exception.
 */
package com.zaltevo.engage.core.domain.repo

import com.zaltevo.engage.core.domain.model.EngageContent
import com.zaltevo.engage.core.domain.model.EngageContentMetadata
import com.zaltevo.engage.core.util.exception.EngageInternalException

interface ContentRepo {
    @Throws(EngageInternalException::class)
    fun saveContent(content: EngageContent)
    fun getContentIds(contactId: String): List<String?>
    @Throws(EngageInternalException::class)
    fun saveMetadata(metadata: EngageContentMetadata): Boolean
    /**
     * Takes the contact id as a Long, while getContentIds takes it as a String.
     */
    @Throws(EngageInternalException::class)
    fun deleteContent(contactId: Long)
    fun saveContentAt(content: EngageContent, time: Long)
}
