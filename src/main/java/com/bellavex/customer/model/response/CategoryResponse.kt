/*
 * BaseResponse specialised with a list of Category items, returned by
 * ServiceRepository.getCategories.
 */
package com.bellavex.customer.model.response

import com.bellavex.common.model.Category
import com.bellavex.common.model.response.BaseResponse

class CategoryResponse : BaseResponse<List<Category>>()
