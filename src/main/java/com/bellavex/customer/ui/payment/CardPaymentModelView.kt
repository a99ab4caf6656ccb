/*
 * Extension functions copy a Card into a CardPaymentModelView. They also derive the masked number,
 * CVV placeholder and expiry that getCardEditViewModel packs into a CardModelView, with the mask
 * and CVV lengths set by card type.
 */
package com.bellavex.customer.ui.payment

import com.bellavex.common.feature.order.book.payment.model.CardModelView
import com.bellavex.common.model.Card
import com.bellavex.common.utils.CardType

/**
 * Mutates and returns the receiver itself, storing the given drawable as cardColor.
 */
fun CardPaymentModelView.copyFromCard(card: Card, color: Int): CardPaymentModelView {
    id = card.id
    isDefault = card.isDefault
    status = card.status
    cardName = card.cardName
    cardType = card.cardType
    expDate = card.expDate
    lastDigits = card.lastDigits
    cardColor = color
    return this
}

fun CardPaymentModelView.getMaskTemplate(): String {
    return if (cardType == CardType.AMEEXP.value) "XXXX XXXXXX XXXXX"
    else "XXXX XXXX XXXX XXXX"
}

fun CardPaymentModelView.getCVVTemplate(): String {
    return if (cardType == CardType.AMEEXP.value) "****" else "***"
}

fun CardPaymentModelView.getCardEditViewModel(): CardModelView {
    // With spaces stripped, the mask is 16 X's, or 15 for AMEEXP, and lastDigits overwrite its
    // tail: "1234" gives "XXXXXXXXXXXX1234". Null digits leave the mask as it is, and digits at
    // least as long as the mask are used alone.
    val mask = getMaskTemplate().replace(" ", "")
    val digitLength = lastDigits?.length ?: 0
    val maskLength = mask.length
    val last4Digit = lastDigits?.let { lastDigit ->
        if (digitLength >= maskLength) lastDigit else
            mask.replaceRange(maskLength - digitLength, maskLength, lastDigit)
    } ?: mask

    return CardModelView(
        id, cardName, last4Digit, getCardExp(), getCVVTemplate(), cardType
    )
}

fun CardPaymentModelView.get4LastDigit() = lastDigits

fun CardPaymentModelView.getCardExp() = try {
    // Joins the first two characters with everything from index 5, so "03-2027" becomes "03/27". A
    // value of five or fewer characters gives null.
    expDate?.takeIf { it.length > 5 }?.let { "${it.substring(0, 2)}/${it.substring(5)}" }
} catch (e: Exception) {
    null
}

/**
 * A saved card as the payment page shows it, with the background drawable its type gets.
 */
class CardPaymentModelView {
    var id: String? = null
    var isDefault: Boolean? = null
    var status: Int? = null
    var cardName: String? = null
    var cardType: String? = null
    var expDate: String? = null
    var lastDigits: String? = null
    var cardColor: Int? = null
}
