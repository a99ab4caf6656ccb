package com.zaltevo.engage.core.config

import android.content.Context

/**
 * An interface for getting info from a host application
 */
interface EngageParams {
    fun getExtraMetadata(key: String): Any?
    val engageConfig: EngageConfig?
    fun setCleanupWorkerTimeInterval(timeInMin: Int): Int
    /**
     * May return null. engageConfig is also null until the config has been initialized.
     */
    fun getDeviceId(context: Context) : String?
}
