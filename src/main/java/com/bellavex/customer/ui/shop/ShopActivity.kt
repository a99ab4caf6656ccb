/*
 * Hosts the shop flow, a navigation graph of fragments in fmShopHost, under a shared bottom bar
 * for the cart total, item count and continue button. On create and on each new intent, the intent
 * extras decide the start destination: a product opens its detail page, and an order id opens the
 * order or the shop home. The cart is then loaded through ShopViewModel. Each cart change
 * refreshes the bottom bar and any open cart sheet. The continue button, the back button and
 * address results are passed on to whichever fragment is currently shown.
 */
package com.bellavex.customer.ui.shop

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.bellavex.common.base.BaseFragment
import com.bellavex.common.customize.dialog.ConfirmDialog
import com.bellavex.common.extension.default
import com.bellavex.common.extension.setOnDelayClickListener
import com.bellavex.common.extension.visible
import com.bellavex.common.feature.address.AddressActivity
import com.bellavex.common.feature.order.book.IPlaceOrderView
import com.bellavex.common.feature.order.book.IPlaceOrderViewModel
import com.bellavex.common.model.Address
import com.bellavex.common.model.BaseOrderData
import com.bellavex.common.model.OrderCalculator
import com.bellavex.common.model.shop.Product
import com.bellavex.common.model.shop.ShoppingCart
import com.bellavex.customer.R
import com.bellavex.customer.base.BaseActivity
import com.bellavex.customer.ui.shop.dialog.ShopOrderDetailBottomSheet
import com.bellavex.customer.ui.shop.order_detail.ShopOrderDetailFragment
import com.bellavex.customer.ui.shop.payment.ShopPaymentFragment
import kotlinx.android.synthetic.main.activity_shop.*
import kotlinx.android.synthetic.main.activity_shop.view.*

class ShopActivity : BaseActivity<ShopViewModel>(), IPlaceOrderView {
    companion object {

        private const val KEY_PRODUCT = "KEY_PRODUCT"
        private const val KEY_IS_RE_ORDER = "KEY_IS_RE_ORDER"

        /**
         * Every argument is optional, and a null context starts nothing. The extras written here
         * are read back by onCheckNewIntent.
         */
        fun startShopping(
            context: Context?,
            product: Product? = null,
            orderId: String? = null,
            isReOrder: Boolean? = null
        ) {
            context?.let {
                val intent = Intent(it, ShopActivity::class.java).apply {
                    putExtra(KEY_PRODUCT, product)
                    // This literal key must match the "order_id" reads in onCheckNewIntent, or the
                    // activity falls back to loading the default cart.
                    putExtra("order_id", orderId)
                    putExtra(KEY_IS_RE_ORDER, isReOrder)
                }
                context.startActivity(intent)
            }
        }
    }

    private lateinit var navController: NavController
    private var dialog: ShopOrderDetailBottomSheet? = null
    var startPaymentDestination: Int? = null

    override fun getLayoutRes(): Int {
        return R.layout.activity_shop
    }

    // The shared order view model is this activity's own ShopViewModel.
    override fun getParentViewModel(): IPlaceOrderViewModel =
        viewModel

    override fun isEnableContinueButton(): Boolean {
        return true
    }

    override fun initView() {
        super.initView()
        initViewModel()

        navController = Navigation.findNavController(this, R.id.fmShopHost)
        // The activity does not decide what continue means; it calls onContinueClicked on the
        // visible fragment, if that fragment is a BaseFragment.
        clBottom.btnContinue.setOnDelayClickListener {
            val f = getCurrentFragment(R.id.fmShopHost)
            if (f is BaseFragment<*>) f.onContinueClicked()
        }
        clBottom.setOnDelayClickListener {
            showCartDetails()
        }

        // Runs after navController is set, because the routing below rewrites the graph.
        onCheckNewIntent(intent)
    }

    override fun initViewModel() {
        super.initViewModel()

        // One observer keeps both the bottom bar and an open cart sheet in step with the cart.
        viewModel.shoppingCart.observe(this, Observer {
            onChangeCartBottomBarStage()

            dialog?.onCartChanged()
        })
    }

    override fun onCheckNewIntent(intent: Intent?) {
        super.onCheckNewIntent(intent)

        intent?.extras?.apply {
            val p = getParcelable<Product>(KEY_PRODUCT)
            p?.let {
                //Clear back stack
                val g = navController.graph
                // The product goes to the new start destination as the "product" argument.
                g.startDestination = R.id.productDetailFragment
                val bundle = Bundle()
                bundle.putParcelable("product", p)
                navController.setGraph(g, bundle)
            }
        }

        intent?.extras?.apply {
            val orderId = getString("order_id")

            orderId?.let {
                // The graph is reset only when the order differs from the cart already held. This
                // keeps the current screen when the same order is opened again.
                if (orderId != viewModel.shoppingCart.value?.orderId) {
                    val g = navController.graph
                    // A re-order starts from the shop home; otherwise the order's detail screen is
                    // shown.
                    g.startDestination =
                        if (getBoolean(KEY_IS_RE_ORDER).default) R.id.shopHomeFragment
                        else R.id.shopOrderDetailFragment
                    navController.setGraph(g, Bundle())
                }

                // The order's cart is loaded 600 ms later, on the Handler of the calling thread.
                Handler().postDelayed({
                    viewModel.getShoppingCarDetails(orderId)
                }, 600)
                // Returning here skips the default cart load below.
                return
            }

        }

        //Load the cart when no order id was given
        if (intent?.extras?.get("order_id") == null) viewModel.getShoppingCarDetails()
    }

    // Does nothing when the cart has no products. The sheet is told whether the payment step is
    // showing, and gets two callbacks: one runs the same path as the continue button, the other
    // pops one screen.
    fun showCartDetails() {
        if (!viewModel.cartProduct.isNullOrEmpty()) {
            dialog = ShopOrderDetailBottomSheet(viewModel,
                this.getCurrentFragment(R.id.fmShopHost) is ShopPaymentFragment,
            {
                clBottom.btnContinue.callOnClick()
            }, {
                navController.popBackStack()
            })

            dialog?.show(supportFragmentManager, "")
        }
    }

    // The bar shows only when the current fragment asks for it and the cart has at least one item.
    // On the payment step the button reads as confirm order.
    override fun onChangeCartBottomBarStage(label: String) {
        val cart = viewModel.shoppingCart.value

        clBottom?.apply {
            val fragment = getCurrentFragment(R.id.fmShopHost)
            val showSpecialView =
                fragment is BaseFragment<*>
                        && fragment.isShowSpecialView
                        && cart?.items?.isNotEmpty() == true

            visible(showSpecialView)
            btnContinue.text =
                if (fragment is ShopPaymentFragment) getString(R.string.text_confirm_order) else getString(
                    R.string.text_continue
                )
        }
        cart?.apply cartData@{
            tvInclVAT?.visible(vat != null)
            BaseOrderData.setTotalBottomPrice(tv_subtotal, tvBalanceOrigin, totalReal, OrderCalculator().apply {
                // A missing original total counts as 0.0 before being parsed to a Double.
                totalOrigin = (this@cartData.totalOrigin ?: "0.0").toDouble()
                promoDetails = this@cartData.promoDetails
                vat = this@cartData.vat
            })

        }

        // A missing cart or item list counts as zero items. The label shows only for more than one
        // item, so 1 item hides it and 3 items shows it.
        val itemCount = cart?.items?.size.default
        tvItemCount?.apply {
            visible(itemCount > 1)
            text = getString(R.string.cart_item, itemCount.toString())
        }
    }

    // Any result that carries an "address_data" address, whatever its request code, stores the
    // address and tells the current shop fragment that the location is confirmed.
    override fun onActivityForResultCallback(requestCode: Int, data: Intent?) {
        data?.apply {
            val address: Address? = getParcelableExtra("address_data")

            address?.apply {
                viewModel.setAddress(address)

                (getCurrentFragment(R.id.fmShopHost) as? BaseShopFragment<*>)?.onLocationConfirmed()
            }
        }

    }

    fun onConfirmLocation() {
        AddressActivity.startConfirmLocation(this, viewModel.shoppingCart.value?.address)
    }

    override fun onChangeContinueStatus(status: Boolean) {
        clBottom.btnContinue.isEnabled = status
    }

    // The user confirms first, then the order is cancelled. A success dialog follows, and
    // onSuccess runs only after that dialog finishes.
    fun cancelOrder(onSuccess: (() -> Unit)? = null) {
        ConfirmDialog(
            this,
            getString(R.string.msg_confirm_cancel_order),
            getString(R.string.cancel_order)
        ) {
            viewModel.cancelOrder {
                onShowSuccessDialog(
                    message = getString(
                        R.string.msg_cancelled_order
                    )
                ) {
                    onSuccess?.invoke()
                }
            }
        }.show()
    }

    // An open cart sheet is dismissed first. An IllegalStateException from the dismiss is only
    // printed, so back handling still goes on.
    override fun onBackPressed() {
        try {
            dialog?.apply {
                if (showsDialog) dismiss()
            }
        } catch (err: IllegalStateException) {
            err.printStackTrace()
        }

        val fragment = getCurrentFragment(R.id.fmShopHost)
        when (fragment) {
            is ShopOrderDetailFragment -> {
                // Leaving from the order detail closes the whole flow with RESULT_OK instead of
                // popping back to earlier screens.
                setResult(Activity.RESULT_OK)
                finish()
            }
            is ShopPaymentFragment -> {
                // Back from payment reopens location confirmation, then pops the payment screen
                // 500 ms later.
                onConfirmLocation()

                Handler().postDelayed({
                    fragment.navController.popBackStack()
                }, 500)
            }
            else -> {
                super.onBackPressed()
            }
        }

    }
}
