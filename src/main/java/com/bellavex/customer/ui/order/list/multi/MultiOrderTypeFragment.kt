/*
 * Shows the user's orders in five sections (services, shop, recovery, donate and scheduled
 * subscriptions). Each section has a RecyclerView whose OrderAdapter is built on the matching
 * observable in the view model. initView sets up pull-to-refresh, the lists and the "view all"
 * links, then calls initViewModel. Each observer there shows or hides its section, refreshes its
 * adapter and stops the refresh spinner. Item taps are routed by viewModel.typeOrder to tracking,
 * details, rebooking or shop screens, and onResume reloads only when the view model reports no
 * data.
 */
package com.bellavex.customer.ui.order.list.multi

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.bellavex.common.customize.order.MultiOrderType
import com.bellavex.common.extension.setOnDelayClickListener
import com.bellavex.common.extension.visible
import com.bellavex.common.feature.order.book.BookOrderActivity
import com.bellavex.common.model.BaseOrderData
import com.bellavex.common.model.OrderData
import com.bellavex.customer.R
import com.bellavex.customer.model.enum_.TypeOrder
import com.bellavex.customer.ui.order.details.OrderDetailsActivity
import com.bellavex.customer.ui.order.list.OrderAdapter
import com.bellavex.customer.ui.order.list.main.BaseMyOrdersFragment
import com.bellavex.customer.ui.order.list.main.MyOrderActivity
import com.bellavex.customer.ui.order.tracking.TrackingOrderActivity
import com.bellavex.customer.ui.shop.ShopActivity
import kotlinx.android.synthetic.main.fragment_special_order.*
import timber.log.Timber

class MultiOrderTypeFragment : BaseMyOrdersFragment<MultiOrderTypeViewModel>() {
    companion object {
        /**
         * Stores the given type string in the arguments under "EXTRA_STATUS"; this class never
         * reads that key itself.
         */
        fun getInstance(type: String) = MultiOrderTypeFragment().apply {
            arguments = Bundle().apply {
                putString("EXTRA_STATUS", type)
            }
        }
    }

    /**
     * The adapters are kept as fields so the observers in initViewModel can notify them. Each
     * stays null if its RecyclerView is missing from the layout, and the observers' safe calls
     * then skip it.
     */
    private var mServicesAdapter: OrderAdapter? = null
    private var mShopAdapter: OrderAdapter? = null
    private var mRecoveryAdapter: OrderAdapter? = null
    private var mDonateAdapter: OrderAdapter? = null
    private var mScheduleSubsAdapter: OrderAdapter? = null

    override fun initView() {
        super.initView()
        swipeRefresh?.apply {
            // The spinner starts on straight away and is only cleared in onDataChanged once some
            // section emits. Pulling to refresh reloads with the current login state.
            isRefreshing = true
            setOnRefreshListener { viewModel.onReloadData(isLoggedIn()) }
            setColorSchemeColors(ContextCompat.getColor(context, R.color.colorAccent))
        }
        rv_order_services?.apply {
            // Nested scrolling is switched off on every section list, so each list does not run as
            // its own nested scroller.
            isNestedScrollingEnabled = false
            layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            mServicesAdapter = OrderAdapter(viewModel.serviceObs) { data, isReOrder ->
                onClickOrderClicked(data, isReOrder)
            }.also {
                // On the Past tab each section gets maxCount 3, and its "view all" link is the way
                // to reach the rest. On Current or Schedule, maxCount is null.
                it.maxCount = if (viewModel.typeOrder == TypeOrder.Past) 3 else null
            }
            adapter = mServicesAdapter
        }
        rv_order_shop?.apply {
            isNestedScrollingEnabled = false
            layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            // The shop section handles its own taps. A reorder asks the view model to reorder that
            // orderIdValue and opens the shop only from the completion callback, while a plain tap
            // opens the shop at that order.
            mShopAdapter = OrderAdapter(viewModel.shopObs) { data, isReOrder ->
                if (isReOrder) {
                    viewModel.reOrderShop(data.orderIdValue) {
                        ShopActivity.startShopping(context)
                    }
                } else {
                    ShopActivity.startShopping(context, orderId = data.orderIdValue)
                }
            }.also {
                it.maxCount = if (viewModel.typeOrder == TypeOrder.Past) 3 else null
            }
            adapter = mShopAdapter
        }
        rv_order_recovery?.apply {
            isNestedScrollingEnabled = false
            layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            mRecoveryAdapter = OrderAdapter(viewModel.recoveryObs) { data, isReOrder ->
                onClickOrderClicked(data, isReOrder)
            }.also {
                it.maxCount = if (viewModel.typeOrder == TypeOrder.Past) 3 else null
            }
            adapter = mRecoveryAdapter
        }
        rv_order_donate?.apply {
            isNestedScrollingEnabled = false
            layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            mDonateAdapter = OrderAdapter(viewModel.donateObs) { data, isReOrder ->
                onClickOrderClicked(data, isReOrder)
            }.also {
                it.maxCount = if (viewModel.typeOrder == TypeOrder.Past) 3 else null
            }
            adapter = mDonateAdapter
        }
        rv_order_subs?.apply {
            isNestedScrollingEnabled = false
            layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            mScheduleSubsAdapter = OrderAdapter(viewModel.subsScheduleObs) { data, isReOrder ->
                onClickOrderClicked(data, isReOrder)
            }.also {
                it.maxCount = if (viewModel.typeOrder == TypeOrder.Past) 3 else null
            }
            adapter = mScheduleSubsAdapter
        }
        // All five links go through startViewListOrders with their section's type.
        tv_order_service_view_all?.setOnDelayClickListener {
            startViewListOrders(MultiOrderType.Type.SERVICES)
        }
        tv_order_shop_view_all?.setOnDelayClickListener {
            startViewListOrders(MultiOrderType.Type.SHOP)
        }
        tv_order_recovery_view_all?.setOnDelayClickListener {
            startViewListOrders(MultiOrderType.Type.RECOVERY)
        }
        tv_order_donate_view_all?.setOnDelayClickListener {
            startViewListOrders(MultiOrderType.Type.DONATE)
        }
        tv_order_subs_view_all?.setOnDelayClickListener {
            startViewListOrders(MultiOrderType.Type.SUBS)
        }
        // Observers are registered last, after every adapter field is set, so the first emission
        // can notify the adapters.
        initViewModel()
    }

    /**
     * Only OrderData items are routed by tab. Current opens tracking by bucketId, Schedule opens
     * details, and Past rebooks through BookOrderActivity when isReOrder is set, otherwise it
     * opens details. Any other typeOrder does nothing. Items that are not OrderData open the shop
     * at their orderIdValue instead.
     */
    private fun onClickOrderClicked(data: BaseOrderData, isReOrder: Boolean) {
        if (data is OrderData) {
            when (viewModel.typeOrder) {
                TypeOrder.Current -> {
                    Timber.e("onItemClicked ${data.bucketId}")
                    TrackingOrderActivity.startTrackingOrders(activity, data.bucketId)
                }
                TypeOrder.Schedule -> {
                    OrderDetailsActivity.startOrderDetails(
                        activity,
                        data.bucketId
                    )
                }
                TypeOrder.Past -> {
                    if (isReOrder) {
                        BookOrderActivity.startPlaceAnOrder(
                            activity,
                            data,
                            null,
                            true
                        )
                    } else {
                        OrderDetailsActivity.startOrderDetails(
                            activity,
                            data.bucketId
                        )
                    }
                }
                else -> {}
            }
        } else {
            ShopActivity.startShopping(context, orderId = data.orderIdValue)
        }
    }

    private fun startViewListOrders (type: MultiOrderType.Type) {
        // Returns without navigating when the fragment is not attached to an activity.
        activity ?: return
        val intent = Intent(context,MyOrderActivity::class.java)
        // SERVICES, and any type not listed here, fall through to the services list.
        val list = when(type) {
            MultiOrderType.Type.SHOP -> viewModel.shopObs.value
            MultiOrderType.Type.RECOVERY -> viewModel.recoveryObs.value
            MultiOrderType.Type.DONATE -> viewModel.donateObs.value
            MultiOrderType.Type.SUBS -> viewModel.subsScheduleObs.value
            else -> viewModel.serviceObs.value
        }
        // `isNullOrEmpty() xor true` is just the negation. A null list gives true xor true =
        // false, so the extra below is null. A list of two gives false xor true = true, so its
        // element 0 is sent.
        val hasData = list.isNullOrEmpty() xor true
        // The first order of the chosen section is handed to the list screen
        intent.putExtra("tracking order", (if (hasData) list?.get(0) else null) as Parcelable?)
        activity?.startActivity(intent)
    }

    override fun initViewModel() {
        super.initViewModel()
        val vm = viewModel
        // Every observer follows the same pattern. The group is visible whenever the list is
        // non-empty, but the "view all" link needs both a non-empty list and the Past tab. For
        // example, two Current orders show the group but hide the link, while two Past orders show
        // both.
        vm.serviceObs.observe(viewLifecycleOwner, { list ->
            group_services?.apply {
                visible(!list.isNullOrEmpty())
            }
            tv_order_service_view_all?.apply {
                // Because `&&` binds after `xor`, this reads as (non-empty) and (Past tab).
                val isHaveData = list.isNullOrEmpty() xor true && viewModel.typeOrder == TypeOrder.Past
                visible(isHaveData)
            }
            mServicesAdapter?.notifyDataSetChanged()
            // Any section's emission stops the spinner, even if other sections have not emitted
            // yet.
            onDataChanged()
        })

        vm.shopObs.observe(viewLifecycleOwner, { list ->
            group_shop?.apply {
                visible(!list.isNullOrEmpty())
            }
            tv_order_shop_view_all?.apply {
                val isHaveData = list.isNullOrEmpty() xor true && viewModel.typeOrder == TypeOrder.Past
                visible(isHaveData)
            }
            mShopAdapter?.notifyDataSetChanged()
            onDataChanged()
        })
        vm.recoveryObs.observe(viewLifecycleOwner, { list ->
            group_recovery?.apply {
                visible(!list.isNullOrEmpty())
            }
            tv_order_recovery_view_all?.apply {
                val isHaveData = list.isNullOrEmpty() xor true && viewModel.typeOrder == TypeOrder.Past
                visible(isHaveData)
            }
            mRecoveryAdapter?.notifyDataSetChanged()
            onDataChanged()
        })
        vm.donateObs.observe(viewLifecycleOwner, { list ->
            group_donate?.apply {
                visible(!list.isNullOrEmpty())
            }
            tv_order_donate_view_all?.apply {
                val isHaveData = list.isNullOrEmpty() xor true && viewModel.typeOrder == TypeOrder.Past
                visible(isHaveData)
            }
            mDonateAdapter?.notifyDataSetChanged()
            onDataChanged()
        })
        vm.subsScheduleObs.observe(viewLifecycleOwner, { list ->
            Timber.e(Gson().toJson(list))
            group_subs?.apply {
                // Same test as the other groups, written with xor; an empty or null list hides the
                // section.
                visible(list.isNullOrEmpty() xor true)
            }
            tv_order_subs_view_all?.apply {
                val isHaveData = list.isNullOrEmpty() xor true && viewModel.typeOrder == TypeOrder.Past
                visible(isHaveData)
            }
            mScheduleSubsAdapter?.notifyDataSetChanged()
            onDataChanged()
        })
    }

    override fun onResume() {
        super.onResume()
        // Reloads only when the view model reports empty data, so coming back to an already filled
        // screen does not fetch again.
        if (viewModel.isEmptyData()) {
            viewModel.onReloadData(isLoggedIn())
        }
    }

    private fun onDataChanged() {
        // The single place the spinner is turned off; it is reached from every observer.
        swipeRefresh?.apply {
            isRefreshing = false
        }
    }

    /**
     * This layout supplies the synthetic views used above, such as swipeRefresh, the rv_order_*
     * lists, the group_* containers and the tv_*_view_all links.
     */
    override fun getLayoutId(): Int = R.layout.fragment_special_order
}
