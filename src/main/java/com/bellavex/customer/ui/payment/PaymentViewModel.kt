/*
 * Keeps the signed-in user's saved payment cards in LiveData and copies every change of the list
 * into configuration prefs. Each public method calls CardRepository, observes on the UI thread and
 * hands its subscription to addDisposable, so TemplateViewModel holds it. Create, expiry update
 * and delete each build a new list from the current cardsObs value, so they start from an empty
 * list unless getCards has filled it. deleteCardsObs carries a message after a delete, and
 * updateCardsObs carries whether a default-card change succeeded.
 */
package com.bellavex.customer.ui.payment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import com.bellavex.common.base.viewmodel.TemplateViewModel
import com.bellavex.common.data.preference.IConfigurationPrefs
import com.bellavex.common.extension.getDefault
import com.bellavex.common.extension.observeOnUiThread
import com.bellavex.common.feature.order.book.payment.model.CardModelView
import com.bellavex.common.model.Card
import com.bellavex.common.repository.CardRepository
import com.bellavex.common.utils.CardType
import org.json.JSONObject
import retrofit2.HttpException
import javax.inject.Inject

class PaymentViewModel @Inject constructor(
    private val cardRepository: CardRepository,
    private val prefs: IConfigurationPrefs
) :
    TemplateViewModel() {

    /**
     * Base list for every edit below: each one copies this value, changes the copy and posts it
     * back.
     */
    private val _cardsObs = MutableLiveData<List<Card>>()
    val cardsObs: LiveData<List<Card>> get() = _cardsObs

    private val _deleteCardsObs = MutableLiveData<String>()
    val deleteCardsObs: LiveData<String> get() = _deleteCardsObs

    private val _updateCardsObs = MutableLiveData<Boolean>()
    val updateCardsObs: LiveData<Boolean> get() = _updateCardsObs

    /**
     * With isLoggedIn false nothing is requested, and cardsObs and prefs keep their old values.
     */
    fun getCards(isLoggedIn: Boolean = true) {
        if (!isLoggedIn)
            return

        // The cards are flattened, filtered and collected again so only cards with status 1 reach
        // the page and prefs; statuses [1, 0, 1] give two cards.
        cardRepository.getCards()
            .toObservable()
            .flatMapIterable { cards -> cards }
            .filter { it.status == 1 }
            .toList()
            .observeOnUiThread()
            .subscribe(
                {
                    _cardsObs.postValue(it)
                    // Prefs get their own ArrayList copy of the filtered list.
                    prefs.cards = it?.toCollection(ArrayList())
                },
                {
                    onApiError(it)
                }
            )
            .let { addDisposable(it) }
    }

    fun deleteCard(cardId: String) {
        cardRepository.deleteCard(cardId)
            .observeOnUiThread()
            .doOnSubscribe { isLoading.postValue(true) }
            .doFinally { isLoading.postValue(false) }
            .subscribe(
                {
                    // On success the card is dropped from the local list without asking the server
                    // for the cards again.
                    handleDeleteCard(cardId)
                },
                { throwable ->
                    // Code 601 carries a message from the server to show for the failed delete
                    if (throwable is HttpException && throwable.response() != null && throwable.response()!!.code() == 601) {
                        isLoading.postValue(false)
                        _deleteCardsObs.postValue(
                            JSONObject(throwable.response()!!.errorBody()!!.string()).getString(
                                "message"
                            )
                        )
                        // The card stays: the page's list is posted again, as the message's observer
                        // takes the front card off the page.
                        _cardsObs.value?.let { _cardsObs.postValue(it) }
                    } else {
                        // Any other error goes to onApiError along with the card id.
                        onApiError(throwable, true, cardId)
                    }
                }
            )
            .let { addDisposable(it) }
    }

    private fun handleDeleteCard(cardId: String, message: String = "") {
        // The message is posted before the list changes. Only the first card with a matching id is
        // removed, and an unknown id still posts and saves the unchanged list.
        _deleteCardsObs.postValue(message)
        // Copying gives observers a new list instance rather than a changed one.
        val list = _cardsObs.value?.toCollection(ArrayList()) ?: ArrayList()
        list.remove(list.firstOrNull { it.id == cardId })
        _cardsObs.postValue(list)
        prefs.cards = list.toCollection(ArrayList())
    }

    fun createCard(card: CardModelView) {
        // Null fields are sent as empty strings, and a missing card type is sent as
        // CardType.UNKNOWN's value.
        cardRepository.createCard(
            card.accountName.orEmpty(),
            card.cardNumber.orEmpty(),
            card.expiryDate.orEmpty(),
            card.cvv.orEmpty(),
            card.cardType ?: CardType.UNKNOWN.value
        )
            .observeOnUiThread()
            .doOnSubscribe { isLoading.postValue(true) }
            .doFinally { isLoading.postValue(false) }
            .subscribe(
                {
                    val list = _cardsObs.value?.toCollection(ArrayList()) ?: ArrayList()
                    // The new card goes to the front: [A, B] becomes [New, A, B].
                    list.add(0, it)
                    _cardsObs.postValue(list)
                    prefs.cards = list.toCollection(ArrayList())
                },
                {
                    onApiError(it, true, card)
                }
            )
            .let { addDisposable(it) }
    }

    fun updateCardExpiry(card: CardModelView) {
        cardRepository.updateCardExpiry(
            card.id.getDefault(),
            card.accountName.getDefault(),
            card.cardNumber.getDefault(),
            card.expiryDate.getDefault(),
            card.cvv.getDefault(),
            card.cardType ?: CardType.UNKNOWN.value
        )
            .observeOnUiThread()
            .doOnSubscribe { isLoading.postValue(true) }
            .doFinally { isLoading.postValue(false) }
            .subscribe(
                {
                    val list = _cardsObs.value?.toCollection(ArrayList()) ?: ArrayList()
                    // The server's copy replaces any card with the same id and moves to the front:
                    // updating B in [A, B, C] gives [B', A, C].
                    list.firstOrNull { item -> item.id == it.id }?.let { old -> list.remove(old) }
                    list.add(0, it)
                    _cardsObs.postValue(list)
                    prefs.cards = list.toCollection(ArrayList())
                },
                {
                    // Errors go to onApiError with the card's id, not the whole card.
                    onApiError(it, true, card.id.getDefault())
                }
            )
            .let { addDisposable(it) }
    }

    /**
     * Only a success flag is posted; cardsObs does not change here, so the list shows the new
     * default only once it is loaded again.
     */
    fun updateCard(cardId: String, isDefault: Boolean) {
        cardRepository.updateCard(cardId, isDefault)
            .observeOnUiThread()
            .doOnSubscribe { isLoading.postValue(true) }
            .doFinally { isLoading.postValue(false) }
            .subscribe(
                {
                    _updateCardsObs.postValue(true)
                },
                {
                    // The failed request's cardId and isDefault are wrapped in a JsonObject for
                    // onApiError, and false is posted after that.
                    onApiError(it, true, JsonObject().apply {
                        addProperty("cardId", cardId)
                        addProperty("isDefault", isDefault)
                    })
                    _updateCardsObs.postValue(false)
                }
            )
            .let { addDisposable(it) }
    }

}
