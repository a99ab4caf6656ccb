/*
 * Bottom sheet that shows the ShopViewModel cart as quantity rows, a price breakdown and a
 * continue or confirm button. init wires both lists from the view model's current cart, so it must
 * run before anything that touches mPriceAdapter. Quantity steps go to viewModel.onCartChange with
 * false. Removals go through a confirmation dialog and then onCartChange with true. onCartChanged
 * reads cartProduct again and either refreshes the rows and prices or, when the cart is empty,
 * closes the sheet.
 */
package com.bellavex.customer.ui.shop.dialog

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bellavex.common.base.BaseBottomSheetDialogFragment
import com.bellavex.common.customize.dialog.ConfirmDialog
import com.bellavex.common.customize.order.OrderAmountAdapter
import com.bellavex.common.extension.setOnDelayClickListener
import com.bellavex.common.model.request.OrderBody
import com.bellavex.common.model.shop.ShoppingCart
import com.bellavex.common.utils.Utils
import com.bellavex.common.utils.view.DividerWithouLastItemDecorator
import com.bellavex.customer.R
import com.bellavex.customer.ui.shop.ShopViewModel
import kotlinx.android.synthetic.main.bottomsheet_shop_cart_detail.view.*

class ShopOrderDetailBottomSheet(
        val viewModel: ShopViewModel,
        private val isConfirmingOrder: Boolean = false,
        private val onContinueClick: () -> Unit,
        private val onLastItemRemoved: () -> Unit
) : BaseBottomSheetDialogFragment() {

    override fun getLayoutId() = R.layout.bottomsheet_shop_cart_detail

    // Assigned only inside the rv_prices block of init, and read later by setCartPrice.
    private lateinit var mPriceAdapter: OrderAmountAdapter

    // Built lazily on first use in init, so its callbacks can point back at this fragment's
    // handlers.
    private val productQuantityAdapter by lazy {
        ProductQuantityAdapter(
                { viewModel.onCartChange(false, it) },
                { handleOnRemoveProduct(it) },
                { handleDisabledPlus() })
    }

    override fun init() {
        view!!.rvCart.apply {
            val mContext = this.context
            layoutManager = LinearLayoutManager(mContext)
            adapter = productQuantityAdapter
            ContextCompat.getDrawable(context, R.drawable.divider_vehicle)?.let { drawable ->
                addItemDecoration(
                        DividerWithouLastItemDecorator(
                                mContext,
                                drawable,
                                Utils.convertDpToPx(30)
                        )
                )
            }
        }

        view!!.rv_prices?.apply {
            isNestedScrollingEnabled = false
            val mContext = context
            layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
            // Falls back to an empty price list when the cart LiveData holds no value yet.
            val prices = viewModel.shoppingCart.value?.getPrices(mContext) ?: arrayListOf()
            mPriceAdapter = OrderAmountAdapter(prices)
            adapter = mPriceAdapter
        }

        productQuantityAdapter.updateAdapter(viewModel.cartProduct)

        view!!.btContinue.apply {
            text = getString(if (isConfirmingOrder) R.string.text_confirm_order else R.string.text_continue)
            // In confirm mode the button stays disabled while no payment method is chosen
            // (UNKNOWN); in continue mode it is always enabled.
            isEnabled =
                    !(isConfirmingOrder && viewModel.paymentMethod.first == OrderBody.PaymentMethod.UNKNOWN)
            // The host callback runs before the sheet is dismissed.
            setOnDelayClickListener {
                onContinueClick.invoke()
                dismiss()
            }
        }
    }

    fun onCartChanged() {
        // Does nothing when the sheet has no live dialog.
        dialog?.let { dialog ->
            val carts = viewModel.cartProduct

            if (carts.isNullOrEmpty()) {
                // Only the confirm-order flow is told that the last item was removed; the plain
                // cart view just closes.
                if (isConfirmingOrder) onLastItemRemoved.invoke()
                dialog.dismiss()
            } else {
                productQuantityAdapter.updateAdapter(carts)
                setCartPrice(dialog.context)
            }
        }
    }

    private fun setCartPrice(context: Context) {
        val prices = viewModel.shoppingCart.value?.getPrices(context) ?: arrayListOf()
        // Replaces the whole price list and redraws all of it, because any quantity change can
        // shift every total.
        mPriceAdapter.mList = prices
        mPriceAdapter.notifyDataSetChanged()
    }

    // Shown when plus is tapped at the 99 cap; the single button closes it and does nothing else.
    internal fun handleDisabledPlus() {
        ConfirmDialog(
                requireContext(),
                getString(R.string.limit_of_quantity),
                getString(R.string.got_it)
        ) {}.show()
    }

    internal fun handleOnRemoveProduct(product: ShoppingCart.Item) {
        ConfirmDialog(
                requireContext(),
                getString(R.string.are_you_sure_you_want_to_delete_this_product),
                getString(R.string.remove_product),
                getString(R.string.remove),
                getString(R.string.text_keep),
                confirmTextBackgroundRes = R.drawable.bg_button_red_corner_10
        ) {
            // Sets the quantity on the shared item object to 0 before the view model is told of
            // the removal.
            product.quantity = 0
            if (productQuantityAdapter.isLastItem()) {
                dismiss()
            }
            viewModel.onCartChange(true, product)
        }.show()
    }
}
