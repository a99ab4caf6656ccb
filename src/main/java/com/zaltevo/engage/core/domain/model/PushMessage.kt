package com.zaltevo.engage.core.domain.model

import org.json.JSONObject

/**
 * An Engage push payload, by its "cyd.type".
 */
sealed class PushMessage(val type: String?) {
    class ChallengePush(type: String?, val version: String?, val code: String?) : PushMessage(type)

    /**
     * A content push; also the saved state of a download to retry. nbf and exp are in seconds.
     */
    class ContentPush(
        type: String?,
        val jwt: String?,
        val getUrl: String?,
        val doneUrl: String?,
        val callingNumber: String?,
        val id: String?,
        val cid: String?,
        val cvid: String?,
        val spid: String?,
        val keep: Boolean,
        val nbf: Long,
        val exp: Long,
        val variables: JSONObject,
        val version: Int
    ) : PushMessage(type) {
        // ContentPushUseCase reads the fields under these names
        val from: String? get() = callingNumber
        val tid: String? get() = id
        val ctid: String? get() = cid
        val cv: String? get() = spid
        val contact: JSONObject get() = variables
        val v: Int get() = version
    }

    class UnknownPush(type: String?) : PushMessage(type)
}
