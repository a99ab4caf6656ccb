/*
 * Holds the shop home state: categories, a paged product list, a short included-products list and
 * paged search history, each exposed read-only through LiveData over a private MutableLiveData.
 * Product queries read the shared filter map, which setSearchKey and setCategory edit before
 * calling getProductsByCategoryId to reload from page 0. Paging keeps a page counter and the total
 * from the last response. A new page request is skipped while stateObs is LOADING.
 */
package com.bellavex.customer.ui.shop.home

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bellavex.common.extension.getDefault
import com.bellavex.common.extension.observeOnUiThread
import com.bellavex.common.model.NetworkState
import com.bellavex.common.model.shop.Category
import com.bellavex.common.model.shop.Product
import com.bellavex.common.model.shop.ShoppingCart
import com.bellavex.customer.R
import com.bellavex.customer.repository.ProductRepository
import com.bellavex.customer.ui.shop.ShopOrderViewModel
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class ShopHomeViewModel @Inject constructor(
    private val context: Context, private val productRepository: ProductRepository
) : ShopOrderViewModel() {
    /**
     * Pages are zero-based. total and totalSearch start as fixed values and are replaced by each
     * response's total, so the first paged load can run before any response arrives.
     */
    private var page: Int = 0
    private var pageSearch: Int = 0
    private var total = 15
    private var totalSearch = 5

    private val _categoriesObs = MutableLiveData<List<Category>>()
    private val _productsObs = MutableLiveData<List<Product>>()
    private val _itemIncludedObs = MutableLiveData<List<Product>>()
    private val _stateObs = MutableLiveData<NetworkState>()
    private val _searchHistoryObs = MutableLiveData<ArrayList<ShoppingCart.Search>>()

    /**
     * Query parameters sent with product requests; this class sets search, category_id and page.
     */
    var filter = hashMapOf<String, String>()

    val categoriesObs: LiveData<List<Category>> = _categoriesObs
    val productsObs: LiveData<List<Product>> = _productsObs
    val itemIncludedObs: LiveData<List<Product>> = _itemIncludedObs
    val stateObs: LiveData<NetworkState> = _stateObs
    val searchHistoryObs: LiveData<ArrayList<ShoppingCart.Search>> = _searchHistoryObs

    fun setSearchKey(key: String?) {
        if (key.isNullOrEmpty()) {
            filter.remove("search")
        } else {
            // The key is stored before the reload below, so that reload already searches with it.
            // The history save waits one second and sends its errors to onApiError.
            key.let { filter["search"] = it }
            addDisposable(
                productRepository.createSearchHistory(key)
                    .delay(1000, TimeUnit.MILLISECONDS)
                    .observeOnUiThread()
                    .subscribe({
                    }, {
                        onApiError(it)
                    })
            )
        }
        getProductsByCategoryId()
    }

    fun setCategory(position: Int) {
        _categoriesObs.value?.let {
            // A position past the end leaves the filter unchanged. An id that getDefault turns
            // into an empty string removes category_id instead of sending an empty value.
            if (it.size > position) it[position].id.getDefault()
                .let { id ->
                    if (id.isEmpty()) filter.remove("category_id") else filter["category_id"] = id
                }
        }
        getProductsByCategoryId()
    }

    fun getSelectedCategoryPosition(id: String?): Int {
        val item = _categoriesObs.value?.firstOrNull { it.id == id }
        // Falls back to 0 when the id is not found, because indexOf(null) gives -1 and max clamps
        // it. A null category list also gives 0.
        return Math.max(0, _categoriesObs.value?.indexOf(item) ?: 0)
    }

    fun getCategories() {
        addDisposable(productRepository.getCategories()
            .observeOnUiThread()
            .subscribe({ response ->
                val data = response.data as MutableList<Category>
                // Index 0 is an All entry built from the name alone, so UI positions are one ahead
                // of the server list.
                data.add(0, Category(name = context.getString(R.string.text_all)))
                _categoriesObs.postValue(data)
            }, {
                onApiError(it)
            })
        )
    }

    fun getItemIncluded() {
        // Asks for six products and ignores the shared filter, so search and category do not
        // change this list.
        addDisposable(productRepository.getProductsByCategoryId(hashMapOf("limit" to "6"))
            .observeOnUiThread()
            .doOnSubscribe { isLoading().postValue(true) }
            .doFinally { isLoading().postValue(false) }
            .subscribe({ response ->
                response.data.let {
                    _itemIncludedObs.postValue(it?.data)
                }
            }, {
                onApiError(it)
            })
        )
    }

    fun getProductsByCategoryId(isRefresh: Boolean = true) {
        if (_stateObs.value == NetworkState.LOADING) return
        // A refresh restarts at page 0. Otherwise loading stops once the list holds total items;
        // for example, 15 loaded of 15 returns here, while 10 of 15 moves to the next page.
        when {
            isRefresh -> page = 0
            (_productsObs.value?.size ?: 0) >= total -> return
            else -> page++
        }
        filter["page"] = page.toString()

        removeDisposable()

        addDisposable(productRepository.getProductsByCategoryId(filter)
            .delay(500, TimeUnit.MILLISECONDS)
            .observeOnUiThread()
            .doOnSubscribe {
                // Page 0 shows the full loader, while later pages post LOADING to stateObs, which
                // the guard at the top checks.
                isLoading().postValue(page == 0)
                if (page != 0) _stateObs.postValue(NetworkState.LOADING)
            }
            .doFinally {
                isLoading().postValue(false)
                if (page != 0) _stateObs.postValue(NetworkState.LOADED)
            }
            .subscribe({ response ->
                response.data?.let {
                    total = it.total
                    if (page == 0) {
                        _productsObs.postValue(it.data)
                    } else {
                        val data = (_productsObs.value ?: arrayListOf()) as MutableList<Product>
                        data.addAll(it.data)
                        _productsObs.postValue(data)
                    }
                }
            }, {
                onApiError(it)
            }), true
        )
    }

    fun getListSearchHistory(isRefresh: Boolean) {
        if (_stateObs.value == NetworkState.LOADING) return
        when {
            // Uses the same paging rule as the products, with pageSearch and totalSearch, and the
            // same LOADING guard on stateObs.
            isRefresh -> pageSearch = 0
            (_searchHistoryObs.value?.size ?: 0) >= totalSearch -> return
            else -> pageSearch++
        }
        removeDisposable()
        addDisposable(productRepository.getListSearchHistory(pageSearch)
            .observeOnUiThread()
            .subscribe({ response ->
                _searchHistoryObs.postValue(response?.data?.data)
                response.data?.let {
                    totalSearch = it.total
                    if (pageSearch == 0) {
                        _searchHistoryObs.postValue(it.data)
                    } else {
                        val data = _searchHistoryObs.value ?: arrayListOf()
                        data.addAll(it.data ?: arrayListOf())
                        _searchHistoryObs.postValue(data)
                    }
                }
            }, {
                onApiError(it)
            })
        )
    }

    fun deleteSearch(id: String, onSuccess: () -> Unit) {
        addDisposable(productRepository.deleteSearchHistory(id)
            .observeOnUiThread()
            .doOnSubscribe { isLoading().postValue(true) }
            .doFinally { isLoading().postValue(false) }
            .subscribe({
                // onSuccess runs only after the deletion succeeds; a failure goes to onApiError.
                onSuccess.invoke()
            }, {
                onApiError(it)
            })
        )
    }
}
