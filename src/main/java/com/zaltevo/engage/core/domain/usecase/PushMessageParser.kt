/*
 * Turns a push data map into a PushMessage chosen by its cyd.type value: challenge, content or
 * content2. Anything else, including a missing type, becomes UnknownPush. Content pushes get
 * default validity times when none are given, and their variable entries are collected from the
 * map into a JSONObject.
 */
package com.zaltevo.engage.core.domain.usecase

import com.zaltevo.engage.core.domain.model.PushMessage
import com.zaltevo.engage.core.util.log.L
import org.json.JSONException
import org.json.JSONObject

/**
 * Use case for turning a string map into a push message
 */
class PushMessageParser : UseCase2<Map<String, String>, PushMessage>() {

  override fun run(params: Map<String, String>): PushMessage {
    val messagePayload = params

    // We are only handling challenge pushes and also only content.
    // others are not handled.
    return when (val type = messagePayload["cyd.type"]) {
      "challenge" -> {
        PushMessage.ChallengePush(
          messagePayload["cyd.type"],
          messagePayload["cyd.challenge_version"],
          messagePayload["cyd.challenge_code"]
        )
      }
      "content", "content2" -> {
        // Timestamps are in seconds. nbf defaults to now and exp to one day after nbf; for
        // example, cyd.nbf "1000" with no cyd.exp gives exp 87400.
        val nbf = parseTimestamp(messagePayload["cyd.nbf"], System.currentTimeMillis() / 1000)
        val exp = parseTimestamp(messagePayload["cyd.exp"], nbf + 3600 * 24)

        // content maps to version 1 and content2 to version 2.
        val version = if (messagePayload["cyd.type"] == "content") 1 else 2

        // custom ($) and system (#) variables embedded in the push
        val variables = JSONObject()
        try {
          for ((key, value) in messagePayload) {
            // Only keys starting with $ or # are copied, with the key kept unchanged; all other
            // entries are left out.
            if (key.startsWith("\$") || key.startsWith("#")) {
              variables.put(key, value)
            }
          }
        } catch (e: JSONException) {
          L.e("Encountered error sorting out the custom and system variables.", e)
        }

        PushMessage.ContentPush(
          messagePayload["cyd.type"],
          messagePayload["jwt"],
          messagePayload["getUrl"],
          messagePayload["doneUrl"],
          messagePayload["callingNumber"],
          messagePayload["cyd.id"],
          messagePayload["cyd.cid"],
          messagePayload["cyd.cvid"],
          messagePayload["cyd.spid"],
          "true" == messagePayload["cyd.keep"],
          nbf, exp,
          variables,
          version
        )
      }
      else -> {
        L.i("push type is $type; cannot handle this message")
        PushMessage.UnknownPush(type)
      }
    }
  }

  /**
   * Returns the default for a null, empty or non-numeric value, because a failed toLong is caught
   * by runCatching.
   */
  private fun parseTimestamp(value: String?, default: Long): Long {
    return (
      kotlin.runCatching { if (value.isNullOrEmpty()) default else value.toLong() }
        .getOrNull() ?: default
      )
  }
}
