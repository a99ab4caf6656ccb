/*
 * BaseResponse specialised with a list of Banner items, returned by
 * PromotionRepository.getBanners.
 */
package com.bellavex.customer.model.response

import com.bellavex.common.model.response.BaseResponse
import com.bellavex.customer.model.Banner

class BannerResponse : BaseResponse<List<Banner>>()
