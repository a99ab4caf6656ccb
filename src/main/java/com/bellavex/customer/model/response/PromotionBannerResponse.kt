/*
 * BaseResponse specialised with a list of PromotionBanner items, returned by
 * PromotionRepository.getPromotionBanners.
 */
package com.bellavex.customer.model.response

import com.bellavex.common.model.response.BaseResponse
import com.bellavex.customer.model.PromotionBanner

class PromotionBannerResponse : BaseResponse<List<PromotionBanner>>()
