package com.zaltevo.engage.core.domain.repo

import com.zaltevo.engage.core.domain.model.PushMessage
import com.zaltevo.engage.core.util.exception.EngageInternalException

interface StateRepo {
    @Throws(EngageInternalException::class)
    fun saveState(pushMessage: PushMessage.ContentPush)
    @Throws(EngageInternalException::class)
    fun clearState()
    /**
     * getState returns null when no state is saved and declares no exception, unlike saveState
     * and clearState.
     */
    fun getState(): PushMessage.ContentPush?
}
