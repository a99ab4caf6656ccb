/*
 * Holds a list of Message entries for one sender side, plus a last-update time.
 */
package com.bellavex.customer.model

class ChatMessage(
    val messages: ArrayList<Message> = ArrayList(),
    val isYourMessage: Boolean = true,
    var lastUpdate: Long = 0
)
