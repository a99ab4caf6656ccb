/*
 * Shows the details of a shop order. The header text, product list, price lines, a four-segment
 * status bar, the status time and the cancel button are all filled from the ShoppingCart LiveData
 * of the shared shop view model. initView wires the cancel click, builds both RecyclerViews and
 * then starts observing. Each non-null cart passes through setData, and then the loading overlay
 * fades out. mPriceAdapter is lateinit and is assigned only in iniRecv, so iniRecv must run before
 * any setData call.
 */
package com.bellavex.customer.ui.shop.order_detail

import android.view.View
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bellavex.common.customize.order.OrderAmountAdapter
import com.bellavex.common.extension.gone
import com.bellavex.common.extension.setOnDelayClickListener
import com.bellavex.common.extension.shopTimeFormat
import com.bellavex.common.extension.visible
import com.bellavex.common.model.BaseOrderData
import com.bellavex.common.model.getName
import com.bellavex.common.model.request.OrderBody
import com.bellavex.common.model.shop.ShoppingCart
import com.bellavex.common.utils.OrderShopStatus
import com.bellavex.customer.R
import com.bellavex.customer.ui.shop.BaseShopFragment

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil

import java.util.Locale

class ShopOrderDetailFragment : BaseShopFragment<OrderDetailViewModel>() {

    private var mAdapter: ProductOrderDetailAdapter? = null
    private lateinit var mPriceAdapter: OrderAmountAdapter
    companion object {
        /**
         * The action id names the payment fragment as its source, so this call is meant to be made
         * while that fragment is the current destination.
         */
        fun navigate(navController: NavController) {
            navController.navigate(R.id.action_shopPaymentFragment_to_shopOrderDetailFragment)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_shop_order_detail
    }

    override val isShowSpecialView: Boolean get() {
        return false
    }

    override fun initView() {
        super.initView()
        // A delayed click asks the parent activity to cancel the order, and the hosting activity
        // is finished only in the callback that cancelOrder runs.
        view?.findViewById<AppCompatTextView>(R.id.tv_cancel)?.setOnDelayClickListener{
            parentActivity.cancelOrder {
                activity?.finish()
            }
        }
        // The RecyclerViews are set up before observing, because the observer's setData writes
        // into both adapters.
        iniRecv()
        initViewModel()
    }

    private fun iniRecv() {
        view?.findViewById<RecyclerView>(R.id.rv_products)?.run {
            val linearLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            layoutManager = linearLayoutManager
            mAdapter = ProductOrderDetailAdapter(arrayListOf())
            adapter = mAdapter
        }

        view?.findViewById<RecyclerView>(R.id.rv_prices)?.run {
            // Nested scrolling is turned off so the price rows scroll with the outer layout rather
            // than on their own.
            isNestedScrollingEnabled = false
            val linearLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            layoutManager = linearLayoutManager
            mPriceAdapter = OrderAmountAdapter(arrayListOf())
            adapter = mPriceAdapter
        }
    }

    override fun initViewModel() {
        super.initViewModel()
        // The shared view model must be assigned here, before any read of viewModel.shopViewModel
        // below.
        viewModel.shopViewModel = baseViewModel
        viewModel.shopViewModel.cartProduct.forEach {
        }
        mAdapter?.notifyDataSetChanged()
        viewModel.shopViewModel.shoppingCart.observe(viewLifecycleOwner) {
            it?.let {
                setData(it)
                // The overlay fades to zero alpha over 300 ms, and the end action then calls
                // gone() on it.
                view?.findViewById<RelativeLayout>(R.id.loading_progress)?.let { loading ->
                    loading.animate().alpha(0.0f).setDuration(300).withEndAction {
                        view?.findViewById<RelativeLayout>(R.id.loading_progress)?.gone()
                    }.start()
                }
            }
        }
    }

    fun setData(data: ShoppingCart) {
        view?.findViewById<AppCompatTextView>(R.id.tv_order_id)?.text =
            getString(R.string.order) + " " + getString(R.string.txt_dash) + " " + data.orderId
        view?.findViewById<AppCompatTextView>(R.id.tv_order_day_time)?.text =
            getString(R.string.txt_placed_on) + " " + data.timeBookOrder.shopTimeFormat()
        view?.findViewById<AppCompatTextView>(R.id.tv_name)?.text = data.customer?.getName()
        view?.findViewById<AppCompatTextView>(R.id.tv_phone)?.text = getPhoneFormat(data.customer?.custMobile)
        view?.findViewById<AppCompatTextView>(R.id.tv_lable_payment_method)?.text = getString(R.string.text_payment_method)
        view?.findViewById<AppCompatTextView>(R.id.tv_address)?.text = data.address?.description ?: ""
        view?.findViewById<AppCompatTextView>(R.id.tv_payment_method)?.text =
            getString(OrderBody.PaymentMethod.getByValue(data.paymentMethod).idName)

        val status = OrderShopStatus.getByValue(data.status.toString())
        // Segment index i is selected when i + 1 <= status - 1. For example, status 3 selects
        // segments 0 and 1, status 1 selects none, and status 5 or higher selects all four.
        listOf<View>(
            requireView().findViewById(R.id.view1),
            requireView().findViewById(R.id.view2),
            requireView().findViewById(R.id.view3),
            requireView().findViewById(R.id.view4)
        ).forEachIndexed { index, view ->
            view.isSelected = index + 1 <= status.value.toInt() - 1
        }
        view?.findViewById<AppCompatTextView>(R.id.tv_status)?.let {
            // Status 1 leaves the label empty, while its color is still applied.
            it.text =
                if (status.value.toInt() == 1) "" else getString(status.statusName)
            it.setTextColor(ContextCompat.getColor(it.context, status.statusColor))
        }

        // The shown time follows the status: booking time for OrderPlaced, processing time for
        // Processing, en-route time for OutOfDelivery, and updatedAt for any other status.
        view?.findViewById<AppCompatTextView>(R.id.tv_time)?.text = (
            when (status) {
                OrderShopStatus.OrderPlaced -> data.timeBookOrder
                OrderShopStatus.Processing -> data.timeProcessing
                OrderShopStatus.OutOfDelivery -> data.timeEnroute
                else -> data.updatedAt
            }
        ).shopTimeFormat()
        // The cancel button is shown only when the raw status equals 2.
        view?.findViewById<AppCompatTextView>(R.id.tv_cancel)
            ?.visible(data.status != null && data.status == 2)
        // The product list is replaced, not appended to, and null items leave it empty.
        mAdapter?.run {
            datas.clear()
            datas.addAll(data.items ?: arrayListOf())
            notifyDataSetChanged()
        }
        mPriceAdapter.run {
            mList.clear()
            // The price rows come from getPrices, called on the cart cast to BaseOrderData.
            mList.addAll((data as BaseOrderData).getPrices(context = requireContext()))
            notifyDataSetChanged()
        }

    }


    /**
     * A null number returns "". Otherwise the number is parsed with the region from
     * Locale.CHINESE.country and formatted in INTERNATIONAL style. If parsing or formatting
     * throws, the unformatted input is returned.
     */
    private fun getPhoneFormat(number: String?): String {
        val phoneUtil = PhoneNumberUtil.createInstance(context)
        var phoneFormat = number ?: ""
        number?.let {
            try {
                phoneFormat = phoneUtil.format(
                    phoneUtil.parse(
                        it,
                        Locale.CHINESE.country
                    ), PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return phoneFormat
    }



}
