/*
 * Holds the details of one payment card shown during order booking.
 */
package com.bellavex.common.feature.order.book.payment.model

class CardModelView(
    val id: String?,
    val accountName: String?,
    val cardNumber: String?,
    val expiryDate: String?,
    val cvv: String?,
    val cardType: String?
)
