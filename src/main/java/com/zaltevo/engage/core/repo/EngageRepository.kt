package com.zaltevo.engage.core.repo

import android.content.Context
import com.zaltevo.engage.core.domain.model.ApiCredentials
import com.zaltevo.engage.core.domain.model.ChangeNumberData
import com.zaltevo.engage.core.domain.model.RegisteredNumber

interface EngageRepository {
    
    fun saveContentPayload(context: Context, source: RegisteredNumber, payload: String)
    
    /**
     * The ApiCredentials result is non-null, so an implementation can only signal failure by
     * throwing.
     */
    fun sendSession(context: Context, reason: ChangeNumberData): ApiCredentials
    
}
