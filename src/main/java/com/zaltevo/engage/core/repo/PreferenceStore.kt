package com.zaltevo.engage.core.repo

import android.content.Context

/**
 * getRegion and getDeviceToken return "" when nothing is stored; the other getters return null.
 */
interface PreferenceStore {
    
    fun getToken(context: Context): String?
    
    fun setSessionId(context: Context, id: String)
    
    fun setSyncEnabled(context: Context, enabled: Boolean)
    
    fun getApiKey(context: Context): String?
    
    fun setApiKey(context: Context, key: String)
    
    fun setEnabled(context: Context, enabled: Boolean)
    
    fun getDeviceToken(context: Context): String
    
    fun setDeviceToken(context: Context, token: String?)
    
    fun setDeviceId(context: Context, id: String)
    
    fun isEnabled(context: Context): Boolean
    
    fun isOnboarded(context: Context): Boolean
    
    fun setToken(context: Context, token: String)
    
    fun setOnboarded(context: Context)
    
    fun setUserId(context: Context, id: String)
    
    fun getRegion(context: Context): String
    
    fun getDeviceId(context: Context): String?
    
    fun getSessionId(context: Context): String?
}
