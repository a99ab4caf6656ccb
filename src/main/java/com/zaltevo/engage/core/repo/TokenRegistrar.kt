package com.zaltevo.engage.core.repo

import android.content.Context
import com.zaltevo.engage.core.repo.model.TokenRepoModel

interface TokenRegistrar {
    
    /**
     * Sends the token model together with the current session id.
     */
    fun syncToken(context: Context, token: TokenRepoModel, sessionId: String)
    
}
