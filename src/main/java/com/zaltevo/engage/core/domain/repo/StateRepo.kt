package com.zaltevo.engage.core.domain.repo

import com.zaltevo.engage.core.domain.model.PushMessage
import com.zaltevo.engage.core.util.exception.EngageInternalException

interface StateRepo {
    @Throws(EngageInternalException::class)
    fun saveState(pushMessage: PushMessage.StatePush)
    @Throws(EngageInternalException::class)
    fun clearState()
    /**
     * getState returns a non-null value and declares no exception, unlike saveState and
     * clearState.
     */
    fun getState(): PushMessage.StatePush
}
