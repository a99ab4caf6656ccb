/*
 * Gson body that sends a single field under the key message.
 */
package com.bellavex.customer.model.request

import com.google.gson.annotations.SerializedName

class ContactMessage (
    @SerializedName("message")
    val message: String = ""
)
