package com.zaltevo.engage.core.repo

import android.content.Context

interface ServiceController {
    
    fun startServices(context: Context)
    
    fun stopServices(context: Context)
    
    /**
     * This is separate from startServices and stopServices, and callers choose which one applies.
     */
    fun setServicesEnabled(context: Context, enabled: Boolean)
    
}
