package com.zaltevo.engage.core.repo.source

import com.zaltevo.engage.core.data.EngageDatabase
import com.zaltevo.engage.core.domain.model.PushData
import com.zaltevo.engage.core.domain.repo.StateRepo
import com.zaltevo.engage.core.util.exception.EngageInternalException

internal class PushMessageRepo(
    private val db: EngageDatabase
) : StateRepo {
    @Throws(EngageInternalException::class)
    override fun saveState(pushMessage: PushData.PushMessage) = db.saveSetting(pushMessage)
    override fun getState(): PushData.PushMessage = db.getSettings()
    @Throws(EngageInternalException::class)
    override fun clearState() = db.clearAll()
}
