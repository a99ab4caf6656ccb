package com.zaltevo.engage.core.repo

import android.content.Context
import com.zaltevo.engage.core.domain.model.ApiCredentials
import com.zaltevo.engage.core.domain.model.ChangeNumberData
import com.zaltevo.engage.core.domain.model.RegisteredNumber

interface EngageRepository {
    
    fun saveContentPayload(context: Context, source: RegisteredNumber, payload: String?)
    
    /**
     * Null when the server's reply held no credentials.
     */
    fun sendSession(context: Context, reason: ChangeNumberData): ApiCredentials?
    
}
