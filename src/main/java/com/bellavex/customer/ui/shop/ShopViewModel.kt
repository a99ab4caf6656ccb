/*
 * Keeps the customer's shopping cart in LiveData and turns edits to items, payment method, promo
 * code and address into repository calls whose responses replace the cart. Every cart, update and
 * recalculation response goes through onOrderChangedData, which keeps the locally chosen address,
 * payment fields and promo code when they are set, and publishes a new OrderCalculator. Item edits
 * create a cart when none is loaded and update the existing one otherwise. Authentication changes
 * reload the cart, and tracking events carrying a ShoppingCart replace it directly.
 */
package com.bellavex.customer.ui.shop

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.bellavex.common.base.viewmodel.TemplateViewModel
import com.bellavex.common.extension.copyObject
import com.bellavex.common.extension.getDefault
import com.bellavex.common.extension.observeOnUiThread
import com.bellavex.common.feature.order.book.IPlaceOrderViewModel
import com.bellavex.common.model.Address
import com.bellavex.common.model.BaseOrderData
import com.bellavex.common.model.OrderCalculator
import com.bellavex.common.model.error.ErrorMessage
import com.bellavex.common.model.request.OrderBody.PaymentMethod
import com.bellavex.common.model.response.BaseResponse
import com.bellavex.common.model.shop.ProductAttribute
import com.bellavex.common.model.shop.ShoppingCart
import com.bellavex.customer.model.request.ConfirmShoppingBody
import com.bellavex.customer.repository.ShopRepository

import java.util.concurrent.TimeUnit

import javax.inject.Inject

class ShopViewModel @Inject constructor(private val repository: ShopRepository) :
        TemplateViewModel(), IPlaceOrderViewModel {
    private val _shoppingCart = MutableLiveData<ShoppingCart>()
    private val _calculator = MutableLiveData<OrderCalculator?>()
    override val calculatorObs = _calculator as LiveData<OrderCalculator?>

    val shoppingCart = _shoppingCart as LiveData<ShoppingCart>

    init {
        onBindAuthenticationChangedEvent {
            getShoppingCarDetails()
        }
        // Tracking events whose item is not a ShoppingCart are ignored.
        onBindTrackingOrderEvent { orderItem, _ ->
            if (orderItem is ShoppingCart) {
                _shoppingCart.postValue(orderItem)
            }
        }
    }

    /**
     * A null card id means cash. The cart is changed in place without posting, then recalculated;
     * with no cart loaded, calculateOrderAmount returns at once.
     */
    override fun onChangePaymentMethod(creditCardId: String?) {
        _shoppingCart.value?.apply {
            paymentMethod = if (creditCardId == null) PaymentMethod.CASH.value else PaymentMethod.CARD.value
            paymentId = creditCardId
        }
        calculateOrderAmount(false)
    }


    override val baseData: BaseOrderData?
        get() {
            return _shoppingCart.value
        }

    override val paymentMethod: Pair<PaymentMethod?, String?>
        get() = Pair(PaymentMethod.getByValue(_shoppingCart.value?.paymentMethod), _shoppingCart.value?.paymentId)

    /**
     * The code is stored on the cart before recalculating; if the calculation fails, its error
     * branch clears it again.
     */
    override fun onApplyPromoCode(isShowLoading: Boolean, promoCode: String?) {
        _shoppingCart.value?.apply {
            promotionCode = promoCode
        }
        calculateOrderAmount(isShowLoading)
    }

    /**
     * Failures are dropped without posting an error or changing the cart.
     */
    fun getShoppingCarDetails(orderId: String? = null) {
        val disposable = repository.getShoppingCartDetails(orderId)
                .observeOnUiThread()
                .subscribe({ response: BaseResponse<ShoppingCart> ->
                    onOrderChangedData(response)
                }) { }
        addDisposable(disposable)
    }

    val cartProduct: List<ShoppingCart.Item>
        get() {
            return _shoppingCart.value?.items ?: arrayListOf()
        }

    /**
     * Works on the result of copyObject, not on the passed item. An INPUT-type variant is moved
     * into text and removed from the variant list, but only if that list is a MutableList at
     * runtime.
     */
    fun onCartChange(isShowLoading: Boolean = true, shoppingItem: ShoppingCart.Item) {
        val cartItem = shoppingItem.copyObject(ShoppingCart.Item::class.java)
        cartItem.variant?.find {
            it.attrOptions == ProductAttribute.Type.INPUT.type
        }?.let {
            cartItem.text = it.value
            (cartItem.variant as? MutableList<ShoppingCart.Variant>)?.remove(it)
        }
        // Product and price fields are cleared so that only the item's identity and choices go to
        // addToCart or updateCart.
        cartItem.product = null
        cartItem.price = null
        cartItem.salePrice = null
        if (_shoppingCart.value == null) {
            addNewCart(cartItem)
        } else {
            updateCart(isShowLoading, cartItem, _shoppingCart.value?.orderId.getDefault())
        }
    }

    private var lastRequest: ShoppingCart.Item? = null
    private fun updateCart(isShowLoading: Boolean, cartItem: ShoppingCart.Item, orderId: String) {
        val items = _shoppingCart.value?.items ?: arrayListOf()
        // A cart item matches when productId and text are equal and either the new item has no
        // variants or both variant lists serialize to the same JSON.
        items.find {
            it.productId == cartItem.productId
                    && (cartItem.variant.isNullOrEmpty() || compareList(cartItem.variant, it.variant))
                    && cartItem.text == it.text
        }.let {
            // Example: a match with quantity 2 gives 3 when the edit comes from product details
            // and stays 2 otherwise; no match gives 1. variantId is taken from the match, or null.
            cartItem.quantity = if (it == null) 1 else it.quantity + (if (cartItem.isFromProductDetails.getDefault()) 1 else 0)
            cartItem.variantId = it?.variantId
        }
        // The flag is reset once it has been read for the quantity.
        cartItem.isFromProductDetails = null
        // A repeated change of the same variants cancels the pending request
        if (lastRequest?.productId == cartItem.productId && compareList(lastRequest?.variant, cartItem.variant)) {
            removeDisposable()
        } else {
            // lastRequest changes only when the product or variants differ, so repeated edits of
            // one item keep matching it.
            lastRequest = cartItem
        }
        // delay holds back delivery of the response by 500 ms after it arrives.
        val disposable = repository.updateCart(orderId, cartItem)
                .delay(500, TimeUnit.MILLISECONDS)
                .observeOnUiThread()
                .doOnSubscribe {
                    isLoading.postValue(isShowLoading)
                }
                .doFinally { isLoading.postValue(false) }
                .subscribe({ response: BaseResponse<ShoppingCart> ->
                    onOrderChangedData(response)
                }) {
                    onApiError(it)
                }
        addDisposable(disposable, true)
    }

    private fun addNewCart(shoppingItem: ShoppingCart.Item) {
        val disposable = repository.addToCart(shoppingItem)
                .observeOnUiThread()
                .doOnSubscribe { isLoading.postValue(true) }
                .doFinally { isLoading.postValue(false) }
                .subscribe({ response: BaseResponse<ShoppingCart> ->
                    onOrderChangedData(response)
                }) {
                    onApiError(it)
                }
        addDisposable(disposable, true)
    }

    /**
     * Does nothing when no cart is loaded. On success the returned cart is posted as is, without
     * the local-field merge in onOrderChangedData, and onSuccess runs only when data is non-null.
     */
    override fun confirmCharge(onSuccess: (BaseOrderData) -> Unit) {
        _shoppingCart.value?.let {
            val body = ConfirmShoppingBody(it.address, it.paymentId, it.paymentMethod, it.promotionCode)
            val disposable = repository.confirmPlaceCart(it.orderId, body)
                    .observeOnUiThread()
                    .doOnSubscribe { isLoading.postValue(true) }
                    .doOnSuccess { isLoading.postValue(false) }
                    .doOnError { isLoading.postValue(false) }
                    .subscribe({ response: BaseResponse<ShoppingCart> ->
                        _shoppingCart.postValue(response.data)
                        response.data?.let { onSuccess.invoke(it) }
                    }) {
                        onApiError(it)
                    }
            addDisposable(disposable, true)
        }
    }

    /**
     * Local non-null values win. Example: local promo "A" with server promo null keeps "A"; a null
     * local promo takes the server's value. When data is null, no cart is posted but a calculator
     * is still posted.
     */
    private fun onOrderChangedData(response: BaseResponse<ShoppingCart>) {
        val cart = _shoppingCart.value
        response.data?.apply {
            address = cart?.address ?: address
            paymentMethod = cart?.paymentMethod ?: paymentMethod
            paymentId = cart?.paymentId ?: paymentId
            promotionCode = cart?.promotionCode ?: promotionCode
        }?.apply {
            _shoppingCart.postValue(this)
        }
        _calculator.postValue(OrderCalculator().apply {
            // response.data is the object changed above, so promoCode gets the merged promotion
            // code.
            promoDetails = response.data?.promoDetails?.apply { promoCode = response.data?.promotionCode }
        })
    }

    /**
     * With no cart loaded this returns before any request.
     */
    override fun calculateOrderAmount(isShowLoading: Boolean, success: ((OrderCalculator?) -> Unit)?) {
        val cartDetails = _shoppingCart.value ?: return
        removeDisposable()
        val disposable = repository.calculateShoppingOrder(cartDetails.orderId, cartDetails.promotionCode, cartDetails.paymentMethod)
                .observeOnUiThread()
                .doOnSubscribe { isLoading.postValue(isShowLoading) }
                .doFinally { isLoading.postValue(false) }
                .subscribe({ response ->
                    onOrderChangedData(response)
                }) {
                    error.postValue(ErrorMessage(it))
                    // The promo code is cleared in place first, so the reload in
                    // getShoppingCarDetails takes the server's promotion code instead of the
                    // rejected one.
                    _shoppingCart.value?.promotionCode = null
                    _calculator.postValue(null)
                    getShoppingCarDetails()
                }
        addDisposable(disposable, true)
    }

    override fun onSetOrderNotes(note: String?) {
    }

    /**
     * With no cart this returns without calling onSuccess. On success the local cart is left
     * unchanged.
     */
    fun cancelOrder(onSuccess: () -> Unit) {
        val cart = _shoppingCart.value ?: return
        val disposable = repository.cancelOrder(cart.orderId)
                .observeOnUiThread()
                .doOnSubscribe { isLoading.postValue(true) }
                .doFinally { isLoading.postValue(false) }
                .subscribe({ onSuccess() }) {
                    onApiError(it)
                }
        addDisposable(disposable, true)

    }

    /**
     * The address is set in place without posting. confirmCharge sends it, and onOrderChangedData
     * keeps it over the server's value.
     */
    fun setAddress(address: Address?) {
        _shoppingCart.value?.apply {
            this.address = address
        }
    }

    /**
     * Compares by JSON text, so element order matters and two null lists are equal.
     */
    private fun compareList(array1: List<ShoppingCart.Variant>?, array2: List<ShoppingCart.Variant>?): Boolean {
        return Gson().toJson(array1) == Gson().toJson(array2)
    }

}
