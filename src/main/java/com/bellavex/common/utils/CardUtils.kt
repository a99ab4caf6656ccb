/*
 * Detects a card brand from a number's leading digits and maps a brand to its logo drawable.
 * Brands can be given as a CardType or as the CardType text value. Both mappings return 0 when no
 * logo applies.
 */
package com.bellavex.common.utils

import androidx.annotation.DrawableRes
import com.bellavex.common.R

object CardUtils {
    /**
     * The input must be digits only, since spaces or dashes make every pattern fail. Most brands
     * match after 7 digits, so partial numbers work. For example, "4111111" (a 4 followed by six
     * digits) is VISA.
     */
    fun getCardType(cardNumber: String): CardType {
        val visaRegex = """^4[0-9]{6,}$""".toRegex()
        val mastercardRegex = """^5[1-5][0-9]{5,}$""".toRegex()
        val amexRegex = Regex("^3[47][0-9]{5,}$")
        // Diners needs exactly 14 digits, and UnionPay (below) needs 16 to 19 digits in total.
        // Shorter input for either returns UNKNOWN.
        val dinnersRegex = """^3(?:0[0-5]|[68][0-9])[0-9]{11}$""".toRegex()
        val discoverRegex = """^6(?:011|5[0-9]{2})[0-9]{3,}$""".toRegex()
        // The 35 prefix needs at least 8 digits, while 2131 or 1800 needs at least 7.
        val jcbRegex = """^(?:2131|1800|35[0-9]{3})[0-9]{3,}$""".toRegex()
        val unionPayRegex = """^(62[0-9]{14,17})$""".toRegex()


        return when {
            cardNumber.matches(visaRegex) -> {
                CardType.VISA
            }
            cardNumber.matches(mastercardRegex) -> {
                CardType.MASTERCARD
            }
            cardNumber.matches(amexRegex) -> {
                CardType.AMEEXP
            }
            cardNumber.matches(dinnersRegex) -> {
                CardType.DINNER
            }
            cardNumber.matches(discoverRegex) -> {
                CardType.DISCOVER
            }
            cardNumber.matches(jcbRegex) -> {
                CardType.JCB
            }
            cardNumber.matches(unionPayRegex) -> {
                CardType.UNION
            }
            else -> {
                CardType.UNKNOWN
            }
        }
    }

    @DrawableRes
    fun getCardRes(cardType: CardType): Int = when (cardType) {
        CardType.VISA -> {
            R.drawable.ic_visa_dark_blue
        }
        CardType.MASTERCARD -> {
            R.drawable.ic_mastercard
        }
        CardType.AMEEXP -> {
            R.drawable.ic_american_express
        }
        CardType.DINNER -> {
            R.drawable.ic_dinner_pay
        }
        CardType.DISCOVER -> {
            R.drawable.ic_discover_card
        }
        CardType.JCB -> {
            R.drawable.ic_jcb_pay
        }
        CardType.UNION -> {
            R.drawable.ic_union_pay
        }
        CardType.UNKNOWN -> {
            0
        }
    }

    @DrawableRes
    fun getCardResForColorBackground(cardType: String): Int {
        return when (cardType) {
            CardType.VISA.value -> {
                R.drawable.ic_visa_dark_blue
            }
            CardType.MASTERCARD.value -> {
                R.drawable.ic_mastercard
            }
            CardType.AMEEXP.value -> {
                R.drawable.ic_american_express
            }
            CardType.DINNER.value -> {
                R.drawable.ic_dinner_pay
            }
            CardType.DISCOVER.value -> {
                R.drawable.ic_discover_card
            }
            CardType.JCB.value -> {
                R.drawable.ic_jcb_pay
            }
            CardType.UNION.value -> {
                R.drawable.ic_union_pay
            }
            else -> {
                0
            }
        }
    }
}
