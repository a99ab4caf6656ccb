package com.zaltevo.engage.core.domain.model

import org.json.JSONObject

/**
 * Downloaded content with the numbers it is shown for; contactId is the address-book contact made
 * for it (0 when none).
 */
class EngageContent(
    val metadata: EngageContentMetadata,
    val content: JSONObject,
    val variables: JSONObject?,
    val aNumbers: List<String?>,
    val contactId: Long = 0
) {
    /**
     * The contact card in the content, {"contact":{"contactInfo":{...}}}, or null when there is none.
     */
    val contact: ContactInfo?
        get() = content.optJSONObject("contact")?.optJSONObject("contactInfo")?.let {
            ContactInfo(it.optString("givenName", null), it.optString("imageData", null))
        }

    /** imageData is Base64 text. */
    class ContactInfo(val givenName: String?, val imageData: String?)
}
