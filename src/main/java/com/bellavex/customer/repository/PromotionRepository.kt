/*
 * Pass-through to APIs for promotion data: ordinary banners, promotion banners, and applying a
 * promotion code. Applying a code sends the whole OrderBody, and the reply carries a
 * PromotionResult.
 */
package com.bellavex.customer.repository

import com.bellavex.common.model.request.OrderBody
import com.bellavex.customer.model.response.ApplyPromotionResponse
import com.bellavex.customer.model.response.BannerResponse
import com.bellavex.customer.model.response.PromotionBannerResponse
import com.bellavex.customer.service.APIs

import io.reactivex.Single

import javax.inject.Inject

class PromotionRepository @Inject constructor(
    private val service: APIs
) {

    fun getBanners(): Single<BannerResponse> =
        service.getListBanner()

    fun getPromotionBanners(): Single<PromotionBannerResponse> =
        service.getPromotionBanners()

    fun applyPromotionCode(body: OrderBody) : Single<ApplyPromotionResponse> =
        service.applyPromotionCode(body)
}
