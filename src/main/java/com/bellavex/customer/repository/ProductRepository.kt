/*
 * Shop catalogue and search-history calls over APIs. Category and product queries return the
 * server responses unchanged, with product filters passed as a map of string query options.
 * Creating and deleting search history discard the server reply and map success to true, so
 * callers see only true or an error.
 */
package com.bellavex.customer.repository

import com.google.gson.JsonObject
import com.bellavex.common.model.response.BaseResponse
import com.bellavex.common.model.shop.Category
import com.bellavex.common.model.shop.ListProductResponse
import com.bellavex.customer.model.response.SearchShopHistoryResponse
import com.bellavex.customer.service.APIs

import io.reactivex.Single

import javax.inject.Inject

class ProductRepository @Inject constructor(
    private val service: APIs
) {

    fun getCategories(): Single<BaseResponse<List<Category>>> =
        service.getShopCategories()

    fun getProductsByCategoryId(options: Map<String, String>): Single<ListProductResponse> =
        service.getProducts(options)


    fun createSearchHistory(search: String) : Single<Boolean> {
        val jsonObject = JsonObject()
        jsonObject.addProperty("search", search)
        return service.createSearchHistory(jsonObject).map { true }
    }

    fun getListSearchHistory(page: Int) : Single<SearchShopHistoryResponse> {
        return service.getListSearchHistory(page)
    }
    fun deleteSearchHistory(id: String) : Single<Boolean> {
        return service.deleteSearchHistory(id).map { true }
    }
}
