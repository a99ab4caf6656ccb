/*
 * Loads and creates payment cards for the booking flow, publishing results through read-only
 * LiveData that wraps private mutable holders. It keeps a copy of the card list in prefs.cards.
 * getCards filters and caches the fetched list, and createCard prepends each new card to that
 * cache. Failures from either call go to onApiError, and createCard toggles the shared loading
 * flag around its request.
 */
package com.bellavex.common.feature.order.book.payment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.bellavex.common.customize.order.car.BookOrderServiceViewModel
import com.bellavex.common.data.preference.IConfigurationPrefs
import com.bellavex.common.extension.observeOnUiThread
import com.bellavex.common.feature.order.book.payment.model.CardModelView
import com.bellavex.common.model.Card
import com.bellavex.common.model.Subscription
import com.bellavex.common.repository.CarRepository
import com.bellavex.common.repository.CardRepository
import com.bellavex.common.repository.ServiceSettingsRepository
import com.bellavex.common.utils.CardType

import javax.inject.Inject

class PaymentViewModel @Inject constructor(
    carRepository: CarRepository,
    serviceSettingsRepository: ServiceSettingsRepository,
    private val cardRepository: CardRepository,
    private val prefs: IConfigurationPrefs
) : BookOrderServiceViewModel(
    carRepository,
    serviceSettingsRepository
) {
    val cardsObs: LiveData<List<Card>>
        get() = _cardsObs
    val createCardsSuccessObs: LiveData<Card>
        get() = _createCardsSuccessObs
    val subscriptionObs: LiveData<Subscription>
        get() = _subscriptionObs

    private val _cardsObs = MutableLiveData<List<Card>>()
    private val _createCardsSuccessObs = MutableLiveData<Card>()
    private val _subscriptionObs = MutableLiveData<Subscription>()

    var lastCardSelected: Card? = null
    var subscriptionId: String? = null

    // region public method
    fun getCards(customerId: String? = null) {
        addDisposable(
            cardRepository.getCards(customerId)
                .toObservable()
                .flatMapIterable { it }
                .filter { it.status != null && it.status == 1 }
                .toList()
                .observeOnUiThread()
                .subscribe({
                    _cardsObs.postValue(it)
                    // The cache is overwritten with the filtered list, which later createCard
                    // calls build on.
                    prefs.cards = it?.toCollection(ArrayList())
                }, {
                    onApiError(it)
                })
        )
    }

    fun createCard(card: CardModelView) {
        addDisposable(
            cardRepository.createCard(
                card.accountName ?: "",
                card.cardNumber ?: "",
                card.expiryDate ?: "",
                card.cvv ?: "",
                card.cardType ?: CardType.UNKNOWN.value
            )
                .observeOnUiThread()
                .doOnSubscribe { isLoading().postValue(true) }
                .doFinally { isLoading().postValue(false) }
                .subscribe({
                    val cards = prefs.cards
                    // Index 0 puts the newest card first. If nothing is cached yet, cards is null,
                    // nothing is stored, and the new card is still published.
                    cards?.add(0, it)
                    prefs.cards = cards?.toCollection(ArrayList())
                    _createCardsSuccessObs.postValue(it)
                }, {
                    onApiError(it, card)
                })
        )
    }
    // endregion
}
