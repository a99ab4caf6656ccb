/*
 * Keeps the raffle draw and subscription lists in mutable LiveData that only this class writes,
 * and exposes each as read-only LiveData. The screens observe these or read them. dummyData is the
 * only writer shown, and it publishes fixed sample content.
 */
package com.bellavex.common.feature.raffledraw

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bellavex.common.R
import com.bellavex.common.base.viewmodel.TemplateViewModel
import com.bellavex.common.model.Address
import com.bellavex.common.model.RaffleDraw
import com.bellavex.common.model.Subscription
import javax.inject.Inject

class RaffleDrawViewModel @Inject constructor() : TemplateViewModel() {
    private val _raffleDraws: MutableLiveData<ArrayList<RaffleDraw>> = MutableLiveData()
    private val _mSubscriptions: MutableLiveData<ArrayList<Subscription>> = MutableLiveData()
    var address: Address? = null

    val raffleDraws: LiveData<ArrayList<RaffleDraw>>
        get() = _raffleDraws
    val subscriptions: LiveData<ArrayList<Subscription>>
        get() = _mSubscriptions

    /**
     * Sets the values directly through LiveData.value, so it must be called on the main thread. It
     * publishes three draws (i = 0, 1, 2) with money "250", "251" and "252". contentColor is red
     * carnation only for the odd index, i = 1.
     */
    fun dummyData() {
        _raffleDraws.value = arrayListOf<RaffleDraw>().also { r ->
            for (i in 0..2) {
                r.add(RaffleDraw().also {
                    it.image = "https://prostomac.com/wp-content/uploads/2013/08/money-200x200.jpg"
                    it.by = "Sampleco$i"
                    it.content = "Cash AED 10,000"
                    it.timeStart = "2020-08-20T17:00:00"
                    it.timeFuture = "2020-09-06T17:00:00"
                    it.money = "25$i"
                    it.contentColor = if (i % 2 != 0) R.color.color_red_carnation else R.color.colorAccent
                })
            }
        }

        // Subscriptions are published as an empty list, not left null, so readers that fall back
        // on null get a list either way.
        _mSubscriptions.value = arrayListOf()
    }
}
