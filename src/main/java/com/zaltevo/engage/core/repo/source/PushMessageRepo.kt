/*
 * Keeps a single content push as persisted state by passing each call to EngageDatabase. Saving
 * and clearing may throw EngageInternalException, and reading may return null.
 */
package com.zaltevo.engage.core.repo.source

import com.zaltevo.engage.core.data.EngageDatabase
import com.zaltevo.engage.core.domain.model.PushMessage
import com.zaltevo.engage.core.domain.repo.StateRepo
import com.zaltevo.engage.core.util.exception.EngageInternalException

internal class PushMessageRepo(
    private val db: EngageDatabase
) : StateRepo {
    @Throws(EngageInternalException::class)
    override fun saveState(pushMessage: PushMessage.ContentPush) = db.saveSetting(pushMessage)
    override fun getState(): PushMessage.ContentPush? = db.getSettings()
    @Throws(EngageInternalException::class)
    override fun clearState() = db.clearAll()
}
