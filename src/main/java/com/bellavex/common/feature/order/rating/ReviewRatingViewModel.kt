/*
 * Keeps the rating screen's chosen tip, chosen card and loaded suggestion reasons as LiveData, and
 * sends the rating. getSuggest loads the reasons. sendReviewRating reads the current tip and card
 * values and adds them to a RatingBody along with its arguments. It then posts the body, tracks a
 * "Ninja Rated" event and calls onSuccess. The tip and card are set with postValue, so
 * sendReviewRating sees a new value only after the main thread has applied the posted update.
 */
package com.bellavex.common.feature.order.rating

import android.os.Handler
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bellavex.common.base.viewmodel.TemplateViewModel
import com.bellavex.common.extension.observeOnUiThread
import com.bellavex.common.model.Card
import com.bellavex.common.model.Reason
import com.bellavex.common.model.request.RatingBody
import com.bellavex.common.repository.NinjaRepository
import com.segment.analytics.Analytics
import com.segment.analytics.Properties
import javax.inject.Inject

class ReviewRatingViewModel @Inject constructor(
    private val repository: NinjaRepository,
    val analytics: Analytics
) : TemplateViewModel() {
    private val _suggestions: MutableLiveData<ArrayList<Reason>> = MutableLiveData()
    private val _card = MutableLiveData<Card?>()
    private val _tip: MutableLiveData<Double?> = MutableLiveData()

    val suggestions: LiveData<ArrayList<Reason>>
        get() = _suggestions
    val card: LiveData<Card?>
        get() = _card
    val tip: LiveData<Double?>
        get() = _tip

    fun onSelectedTip(status: Double?) {
        _tip.postValue(status)
    }

    fun setCardSelected(card: Card?) {
        _card.postValue(card)
    }

    /**
     * isLoading is raised on subscribe and lowered in doFinally, so it clears on success, error or
     * disposal.
     */
    fun getSuggest() {
        addDisposable(
            repository.getSuggestions().observeOnUiThread()
                .doOnSubscribe { isLoading.postValue(true) }
                .doFinally { isLoading.postValue(false) }
                .subscribe({
                    // Uses value rather than postValue, so the list is set at once; this needs the
                    // callback to run on the main thread.
                    _suggestions.value = it.data
                }, {
                    onApiError(it)
                })
        )
    }

    fun sendReviewRating(
        ninjaID: String?,
        clientID: String?,
        orderId: String,
        review: String,
        rate: Int,
        reasons: ArrayList<Reason>,
        onSuccess: () -> Unit
    ) {
        // Tip and payment id stay at RatingBody's own values unless the condition below holds.
        val body = RatingBody()
        // A tip is only attached when it is non-zero and a card is selected
        if (_tip.value != null && _tip.value != 0.0 && _card.value != null) {
            _card.value?.let {
                body.paymentId = it.id
            }
            _tip.value?.let {
                body.tip = it
            }
        }
        body.bucketId = orderId
        body.rate = rate
        body.review = review
        body.reasons = reasons
        addDisposable(
            repository.sendReviewRating(body).observeOnUiThread()
                .doOnSubscribe { isLoading.postValue(true) }
                .subscribe({
                    analytics.track("Ninja Rated", Properties().apply {
                        put("rating", rate)
                        // Joins reason names with a trailing bar: reasons named A and B give
                        // "A|B|", and an empty list gives "".
                        put("tag", reasons.fold("") { acc, reason -> "$acc${reason.name}|" })
                        put("ninja_id", ninjaID)
                        put("client_id", clientID)
                    })
                    // Loading is lowered by hand in both callbacks because this chain has no
                    // doFinally.
                    isLoading.postValue(false)
                    // Handler() binds to the calling thread's looper, so onSuccess runs on that
                    // thread 500 ms after the event is tracked.
                    Handler().postDelayed({
                        onSuccess()
                    }, 500)
                }, {
                    onApiError(it)
                    isLoading.postValue(false)
                })
        )
    }
}
