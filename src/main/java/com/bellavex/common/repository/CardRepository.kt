/*
 * Manages the current user's saved payment cards through CommonAPIs. Card number, expiry and CVV
 * are each passed through AESUtils.encodeStringByAES, with the customer id from prefs as the
 * second argument, before they are sent. Each card the server returns is turned into a Card by
 * transform, using that same id. Creating a card and updating its expiry share the same body
 * layout and expiry reformatting. They differ only in the card_id field and in whether the card is
 * flagged as default.
 */
package com.bellavex.common.repository

import com.google.gson.JsonObject
import com.bellavex.common.data.preference.IConfigurationPrefs
import com.bellavex.common.extension.getDefault
import com.bellavex.common.model.BaseConfig
import com.bellavex.common.model.Card
import com.bellavex.common.model.transform
import com.bellavex.common.service.CommonAPIs
import com.bellavex.common.utils.AESUtils
import io.reactivex.Single
import javax.inject.Inject

class CardRepository @Inject constructor(
    private val api: CommonAPIs,
    private val prefs: IConfigurationPrefs,
    private val baseConfig: BaseConfig
) {
    /**
     * The reply's data list is flattened, each item is transformed, and the items are collected
     * back, so an empty list gives an empty result. Transform always uses the signed-in customer's
     * id, even when custId names another customer.
     */
    fun getCards(custId : String? = null): Single<List<Card>> =
            api.getCards(baseConfig.type, custId = custId)
                .map { it.data }
                .flatMapIterable { it }
                .map { it.transform(prefs.userInfo?.custId.getDefault()) }
                .toList()

    fun createCard(
        cardName: String,
        cardNumber: String,
        expDate: String,
        cvv: String,
        cardType: String
    ): Single<Card> {
        val cusId = prefs.userInfo?.custId.getDefault()
        // MMYY -> MM/20YY
        val session = expDate.replace("/", "").run {
            "" + this[0] + this[1] + "/20" + this[2] + this[3]
        }
        // For example, "08/27" loses its slash to become "0827" and then "08/2027". An input
        // shorter than four characters once the slash is removed throws
        // StringIndexOutOfBoundsException.
        val data = JsonObject().apply {
            addProperty("cc_card_name", cardName)
            addProperty("cc_card_number", AESUtils.encodeStringByAES(cardNumber, cusId))
            addProperty("cc_card_type", cardType)
            addProperty("cc_card_exp_date", AESUtils.encodeStringByAES(session, cusId))
            addProperty("cc_card_cvv", AESUtils.encodeStringByAES(cvv, cusId))
            // New cards are never made default here; updateCard sets that flag separately.
            addProperty("cc_is_default", false)
        }
        return api.createCard(body = data)
            .map { it.data }
            .map { it.transform(cusId) }
    }

    fun deleteCard(cardId: String) = api.deleteCard(cardId).map { true }

    fun updateCardExpiry(
        cardId: String,
        cardName: String,
        cardNumber: String,
        expDate: String,
        cvv: String,
        cardType: String
    ): Single<Card> {
        val cusId = prefs.userInfo?.custId.getDefault()
        // MMYY -> MM/20YY
        val session = expDate.replace("/", "").run {
            "" + this[0] + this[1] + "/20" + this[2] + this[3]
        }
        // Unlike createCard, this body always marks the card as default and carries card_id to
        // identify it.
        val data = JsonObject().apply {
            addProperty("card_id", cardId)
            addProperty("cc_card_name", cardName)
            addProperty("cc_card_number", AESUtils.encodeStringByAES(cardNumber, cusId))
            addProperty("cc_card_type", cardType)
            addProperty("cc_card_exp_date", AESUtils.encodeStringByAES(session, cusId))
            addProperty("cc_card_cvv", AESUtils.encodeStringByAES(cvv, cusId))
            addProperty("cc_is_default", true)
        }
        return api.updateCardExpiry(body = data)
            .map { it.data }
            .map { it.transform(cusId) }
    }

    fun updateCard(cardId: String, isDefault: Boolean): Single<Boolean> {
        val data = JsonObject().apply {
            addProperty("cc_is_default", isDefault)
        }
        return api.updateCard(cardId, data).map { true }
    }
}
