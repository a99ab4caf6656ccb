/*
 * Holds the product on the detail screen, records the attribute choices for it, and reports
 * whether the number of choices matches the number of attributes. Selections change the product's
 * attributesSelector in place, without a new productObs emission, and the add-to-cart flag is then
 * worked out again.
 */
package com.bellavex.customer.ui.shop.product_detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bellavex.common.extension.getDefault
import com.bellavex.common.model.shop.Product
import com.bellavex.common.model.shop.ProductAttribute
import com.bellavex.common.model.shop.ShoppingCart
import com.bellavex.customer.ui.shop.ShopOrderViewModel
import javax.inject.Inject

class ProductDetailViewModel @Inject constructor() : ShopOrderViewModel() {
    private var _product = MutableLiveData<Product>()
    private val _validateAddCartStageObs = MutableLiveData<Boolean>()

    val productObs: LiveData<Product> get() = _product
    val validateAddCartStageObs: LiveData<Boolean> get() = _validateAddCartStageObs

    fun setProduct(product: Product) {
        _product.value = product
        onDataOptionsChanged()
    }

    fun onSelectedAttribute(attribute: ProductAttribute) {
        // Selections are keyed by options: a choice with the same options replaces the earlier
        // one, and a new one is appended, so picking again for the same options never grows the
        // list.
        val data = _product.value?.attributesSelector ?: Product.OrderAttributesSelector()
        val d = data.attributes.firstOrNull { it.options == attribute.options }
        if (d == null) {
            data.attributes.add(attribute)
        } else {
            data.attributes.run {
                set(indexOf(d), attribute)
            }
        }
        _product.value?.attributesSelector = data
        onDataOptionsChanged()
    }

    fun addCart() {
        _product.value?.run {
            val data = ShoppingCart.Item(
                productId = this.id,
                variant = this.attributesSelector?.getVariant(),
                quantity = 1
            )
            data.isFromProductDetails = true
            // The fragment must assign shopViewModel before this runs.
            shopViewModel.onCartChange(true, data)
        }
    }

    private fun onDataOptionsChanged() {
        _product.value?.let { product ->
            _validateAddCartStageObs.postValue(
                getDefault(
                    product.attributesSelector?.attributes?.size
                ) == getDefault(product.attributes?.size)
            )
        }
    }
}
