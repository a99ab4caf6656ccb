/*
 * Builds the SDK runtime configuration from engage-config.json. It translates the verification
 * type into a ChallengeType and attaches a session id kept in PreferenceStore. Callers get either
 * a complete EngageConfig or an EngageConfigException, from either a loading failure or an
 * unrecognised type.
 */
package com.zaltevo.engage.core.domain.usecase

import android.content.Context
import com.zaltevo.engage.core.ChallengeType
import com.zaltevo.engage.core.config.EngageConfig
import com.zaltevo.engage.core.repo.PreferenceStore
import com.zaltevo.engage.core.util.EngageConfigLoader
import com.zaltevo.engage.core.util.exception.EngageConfigException
import java.util.UUID

class EngageConfigUseCase(
  val prefs: PreferenceStore
) : UseCase2<EngageConfigUseCase.ConfigParams, EngageConfig>() {

  override fun run(params: ConfigParams): EngageConfig {
    val context = params.context
    val sdkConfig = try {
      EngageConfigLoader.loadConfig(context, "engage-config.json")
    } catch (e: Throwable) {
      // Any throwable from loading, not only I/O errors, is rethrown as EngageConfigException, and
      // only the message text is kept.
      throw EngageConfigException("Exception occurred while reading engage-config.json: ${e.message}")
    }

    // Only these four strings are accepted; any other value, including different letter case,
    // throws.
    val challengeType = when (sdkConfig.verificationType) {
      "binary_sms" -> ChallengeType.BINARY_SMS
      "sms" -> ChallengeType.SMS
      "push" -> ChallengeType.PUSH
      "pin" -> ChallengeType.PIN
      else -> throw EngageConfigException("Unknown Verification Type ${sdkConfig.verificationType}")
    }

    // The id is created once and stored, so later runs return the same value while the stored one
    // exists.
    var sessionId = prefs.getSessionId(context)
    if (sessionId == null) {
      sessionId = UUID.randomUUID().toString()
      prefs.setSessionId(context, sessionId)
    }

    return EngageConfig(
      sdkConfig.tokenType,
      sdkConfig.appId,
      16,
      sdkConfig.endPoint,
      challengeType,
      sessionId
    )
  }

  class ConfigParams(val context: Context)
}
