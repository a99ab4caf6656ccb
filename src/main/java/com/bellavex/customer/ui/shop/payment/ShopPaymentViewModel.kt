/*
 * Holds shop payment state: it loads the user's cards, creates new cards, checks whether promo
 * input is non-empty and passes promo apply or remove to shopViewModel. Each repository call sets
 * isLoading to true on subscribe and false when it ends, posts its result to a private
 * MutableLiveData, sends errors to onApiError and registers its subscription through
 * addDisposable.
 */
package com.bellavex.customer.ui.shop.payment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bellavex.common.extension.default
import com.bellavex.common.extension.observeOnUiThread
import com.bellavex.common.feature.order.book.payment.model.CardModelView
import com.bellavex.common.model.Card
import com.bellavex.common.repository.CardRepository
import com.bellavex.common.utils.CardType
import com.bellavex.customer.ui.shop.ShopOrderViewModel
import javax.inject.Inject

class ShopPaymentViewModel @Inject constructor(
  private val cardRepository: CardRepository
) : ShopOrderViewModel() {

  /**
   * Writable only here; screens observe the read-only LiveData getter below.
   */
  private val _cardsObs = MutableLiveData<List<Card>>()
  val cardsObs: LiveData<List<Card>>
    get() = _cardsObs

  private val _validatePromoInputObs = MutableLiveData<Boolean>()
  val validatePromoInputObs: LiveData<Boolean>
    get() = _validatePromoInputObs

  private val _createCardsSuccessObs = MutableLiveData<Card>()
  val createCardsSuccessObs: LiveData<Card>
    get() = _createCardsSuccessObs

  fun getCards() {
    cardRepository.getCards()
      .toObservable()
      .flatMapIterable { it }
      .filter {
        it.status == 1
      }
      .toList()
      .observeOnUiThread()
      .doOnSubscribe { isLoading().postValue(true) }
      .doFinally { isLoading().postValue(false) }
      .subscribe(
        {
          _cardsObs.postValue(it)
        }, {
          onApiError(it)
        }
      ).run { addDisposable(this) }
  }

  fun applyPromoCode(promoCode: String) {
    // The server checks the code when it prices the cart; a refused code is dropped there.
    shopViewModel.onApplyPromoCode(true, promoCode)
  }

  fun validatePromoInput(promoCode: String) {
    // Only checks emptiness, so "" gives false while " " gives true.
    _validatePromoInputObs.postValue(promoCode.isNotEmpty())
  }

  fun removePromoCode() {
    // Passes false and null to drop the applied code.
    shopViewModel.onApplyPromoCode(false, null)
  }

  fun createCard(card: CardModelView) {
    cardRepository.createCard(
      card.accountName.default,
      card.cardNumber.default,
      card.expiryDate.default,
      card.cvv.default,
      card.cardType ?: CardType.UNKNOWN.value
    )
      .observeOnUiThread()
      .doOnSubscribe { isLoading().postValue(true) }
      .doFinally { isLoading().postValue(false) }
      .subscribe(
        {
          // Posts the Card returned by the repository.
          _createCardsSuccessObs.postValue(it)
        }, {
          onApiError(it)
        }
      ).run { addDisposable(this) }
  }
}
