/*
 * Loads promotion banners and exposes them as LiveData. Each loadPromotions call opens a
 * subscription, registers it through addDisposable and sends errors to onApiError.
 */
package com.bellavex.customer.ui.promotions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bellavex.common.base.viewmodel.TemplateViewModel
import com.bellavex.common.extension.observeOnUiThread
import com.bellavex.customer.model.PromotionBanner
import com.bellavex.customer.repository.PromotionRepository
import javax.inject.Inject

class AllPromotionsViewModel @Inject constructor(private val repository: PromotionRepository) : TemplateViewModel() {

    private val _promotions = MutableLiveData<List<PromotionBanner>>()
    val promotions: LiveData<List<PromotionBanner>> = _promotions

    fun loadPromotions() {
        val disposable = repository.getPromotionBanners()
            .observeOnUiThread()
            .subscribe({
                // A response whose data is null posts nothing, so observers keep the last list
                // they received.
                it.data?.let { data -> _promotions.postValue(data) }
            }, this::onApiError)
        addDisposable(disposable)
    }

}
