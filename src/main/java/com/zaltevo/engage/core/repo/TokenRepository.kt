package com.zaltevo.engage.core.repo

import android.content.Context
import com.zaltevo.engage.core.repo.model.TokenRepoModel

interface TokenRepository {
    
    fun getTokenValue(context: Context): String?
    
    fun setTokenValue(context: Context, token: String)
    
    /**
     * Returns a success flag, unlike updateToken, which returns nothing.
     */
    fun saveToken(context: Context, token: TokenRepoModel): Boolean
    
    fun setTokenActive(context: Context, active: Boolean)
    
    fun getTokenType(context: Context): String?
    
    fun updateToken(context: Context, token: TokenRepoModel)
    
    fun isTokenValid(context: Context): Boolean
    
    fun isTokenStored(context: Context): Boolean
    
}
