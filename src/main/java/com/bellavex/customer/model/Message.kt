/*
 * One chat message, with its text, sender side, creation time and display Type.
 */
package com.bellavex.customer.model

data class Message(
    val message: String = "",
    var type: Type = Type.SINGLE,
    val isYourMessage: Boolean = true,
    val createAt: Long = 0
) {
    enum class Type {
        FIRST, CENTER, LAST, SINGLE, IMAGE
    }
}
