package com.zaltevo.engage.core.config

import android.content.Context
import android.media.MediaDrm
import android.os.Build
import android.provider.Settings
import com.zaltevo.engage.core.domain.usecase.EngageConfigUseCase
import com.zaltevo.engage.core.repo.PreferenceStore
import com.zaltevo.engage.core.util.ByteHexFormatter
import com.zaltevo.engage.core.util.SharedPrefsStorage
import com.zaltevo.engage.core.util.log.L
import java.security.MessageDigest
import java.util.UUID

/**
 * An object that handles parameters sent from a parent application
 */
object EngageAppParams: EngageParams {
    /**
     * Setting an existing key replaces its earlier value.
     */
    private val extraMetadataMap: HashMap<String, Any> = HashMap()
    private val localConfigUseCase = EngageConfigUseCase(SharedPrefsStorage)

    private var config: EngageConfig? = null

    /**
     * [setExtraMetadata] sets k-v metadata for the engage SDK client
     */
    fun setExtraMetadata(key: String, value: Any) {
        extraMetadataMap[key] = value
    }

    /**
     * [initializeLocalConfig] set app configuration parameters in the EngageConfig object
     */
    fun initializeLocalConfig(context: Context): EngageConfig {
        // Initializing again only logs a warning. The stored config is replaced.
        if (config != null)
            L.w("Engage has already been initialized but now being initialized again.")

        val configLocal = localConfigUseCase.run(EngageConfigUseCase.ConfigParams(context.applicationContext))
        config = configLocal
        // Throws NullPointerException if the use case returns null, but only after config has
        // already been set to null.
        return configLocal!!
    }

    private val prefs: PreferenceStore = SharedPrefsStorage


    /**
     * [getDeviceId] Returns the stored device id. If none is stored yet, it is derived from a SHA-256 hash of the
     * MediaDrm device unique id (falling back to ANDROID_ID) and then stored.
     */
    override fun getDeviceId(context: Context): String? {
        val appContext = context.applicationContext
        var deviceId = prefs.getDeviceId(appContext)
        // A stored id is reused, so the MediaDrm and ANDROID_ID lookup runs only while preferences
        // hold no id.
        if (deviceId == null) {
            // MediaDrm is available only from API 18. Older devices go straight to ANDROID_ID.
            deviceId = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                // Widevine DRM scheme UUID
                val widevineUuid = UUID(-0x121074568629b532L, -0x5c37d8232ae2de13L)

                var mediaDrm: MediaDrm? = null

                var hashedId: String? = try {
                    mediaDrm = MediaDrm(widevineUuid)
                    @Suppress("DEPRECATION")
                    val id = mediaDrm.getPropertyByteArray(MediaDrm.PROPERTY_DEVICE_UNIQUE_ID)
                    val sha = MessageDigest.getInstance("SHA-256")
                    sha.update(id)
                    sha.digest().joinToString(separator = "", transform = ByteHexFormatter())
                } catch (e: Exception) {
                    print("$e")
                    null
                } finally {
                    // MediaDrm.close exists from API 28 (P). Older levels must use release
                    // instead.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        mediaDrm?.close()
                    } else {
                        mediaDrm?.release()
                    }
                }

                // Fallback in case MediaDrm was not able to generate a UUID.
                if (hashedId == null) {
                    // Throws NullPointerException if ANDROID_ID is also null.
                    hashedId = Settings.Secure.getString(
                        context.applicationContext.contentResolver,
                        Settings.Secure.ANDROID_ID
                    )!!
                }
                hashedId
            } else {
                Settings.Secure.getString(
                    context.applicationContext.contentResolver,
                    Settings.Secure.ANDROID_ID
                )!!
            }
            prefs.setDeviceId(appContext, deviceId)
        }
        return deviceId
    }

    /**
     * [getExtraMetadata] returns the value of a k-v metadata set for the engage SDK client
     */
    override fun getExtraMetadata(key: String) = extraMetadataMap[key]

    /**
     * [engageConfig] the instance's engage configuration
     */
    override val engageConfig: EngageConfig? get() = config

    /**
     * [setCleanupWorkerTimeInterval] Sets the background cleanup worker interval in minutes. Zero or negative
     * values give 0; values from 1 to 14 are raised to 15.
     */
    override fun setCleanupWorkerTimeInterval(timeInMin: Int): Int {
        // Examples: -5 and 0 both give 0, 7 gives 15, and 30 stays 30.
        val interval = timeInMin.coerceAtLeast(0)
        val processedInterval = when {
            interval == 0 -> {
                0
            }
            interval < 15 -> {
                L.w("Cleanup interval was less then 15min, setting it to 15min")
                15
            }
            else -> {
                interval
            }
        }
        // With no config yet, the value is returned but not stored anywhere.
        config?.cleanupInterval = processedInterval
        return processedInterval
    }
}
