/*
 * Shows a paged list of orders for one status and one order type, both taken from the fragment
 * arguments. initView copies the arguments into the view model, then sets up pull-to-refresh and
 * the list, whose adapter reads viewModel.data directly and sends each tap to a screen chosen by
 * typeOrder. initViewModel attaches observers for state and data, then starts the first load.
 * Because the arguments are copied before initViewModel runs, the first request already uses this
 * fragment's status and type.
 */
package com.bellavex.customer.ui.order.list.single

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bellavex.common.customize.order.MultiOrderType
import com.bellavex.common.extension.onLoadMore
import com.bellavex.common.extension.visible
import com.bellavex.common.feature.order.book.BookOrderActivity
import com.bellavex.common.model.NetworkState
import com.bellavex.common.model.OrderData
import com.bellavex.customer.R
import com.bellavex.customer.model.enum_.TypeOrder
import com.bellavex.customer.ui.order.details.OrderDetailsActivity
import com.bellavex.customer.ui.order.list.OrderAdapter
import com.bellavex.customer.ui.order.list.main.BaseMyOrdersFragment
import com.bellavex.customer.ui.order.tracking.TrackingOrderActivity
import com.bellavex.customer.ui.shop.ShopActivity
import android.widget.LinearLayout

class SingleOrderTypeFragment : BaseMyOrdersFragment<SingleOrderTypeViewModel>() {

    private var mOrdersAdapter: OrderAdapter? = null

    companion object {
        private const val EXTRA_STATUS = "EXTRA_STATUS"
        private const val EXTRA_TYPE = "EXTRA_TYPE"

        /**
         * Status and type are stored as strings and turned back into enums in initView through
         * their getByValue lookups.
         */
        fun getInstance(status: String, type: String): SingleOrderTypeFragment {
            val fragment = SingleOrderTypeFragment()
            val bundle = Bundle()
            bundle.putString(EXTRA_STATUS, status)
            bundle.putString(EXTRA_TYPE, type)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_paging_order


    override fun initView() {
        super.initView()
        // A missing key yields the default empty string, which is still passed to the lookup.
        if (arguments != null) arguments?.getString(EXTRA_STATUS, "")?.let {
            viewModel.typeOrder = TypeOrder.getByValue(it)
        }

        if (arguments != null) arguments?.getString(EXTRA_TYPE, "")?.let {
            viewModel.typeData = MultiOrderType.Type.getByValue(it)
        }
        requireView().findViewById<SwipeRefreshLayout?>(R.id.swipeRefresh)?.apply {
            // The spinner starts on because initViewModel loads the first page right away; the
            // state and data observers turn it off.
            isRefreshing = true
            // Pull-to-refresh passes isFullTime = true, as the first load does, while load-more
            // passes false.
            setOnRefreshListener { viewModel.loadData(isFullTime = true, isLoggedIn()) }
            setColorSchemeColors(
                ContextCompat.getColor(
                    context,
                    R.color.colorAccent
                )
            )
        }

        requireView().findViewById<RecyclerView?>(R.id.rv_list_order)?.apply {
            layoutManager =
                LinearLayoutManager(
                    context,
                    RecyclerView.VERTICAL,
                    false
                )
            // The adapter gets the LiveData itself rather than a copy of the list. OrderData taps
            // are routed by typeOrder, and any other item opens the shop screen with its order id.
            mOrdersAdapter = OrderAdapter(viewModel.data) {obj,isSame ->
               if(obj is OrderData)   {
                 when (viewModel.typeOrder) {
                     TypeOrder.Schedule -> OrderDetailsActivity.startOrderDetails(
                         activity,
                         obj.bucketId
                     )
                     TypeOrder.Current -> TrackingOrderActivity.startTrackingOrders(activity, obj.bucketId)
                     TypeOrder.Past -> {
                         // For past orders, a true isSame flag reopens booking with this order,
                         // and false opens its details.
                         if(isSame)
                             BookOrderActivity.startPlaceAnOrder(activity,obj,null,true)
                         else
                             OrderDetailsActivity.startOrderDetails(
                                 activity,
                                 obj.bucketId
                             )
                     }
                 }
               }
                else {
                   ShopActivity.startShopping(context,null,obj.orderIdValue)
               }
            }
            adapter = mOrdersAdapter
            // Reaching the end of the list asks for the next page with isFullTime = false.
            onLoadMore { viewModel.loadData(isFullTime = false, isLoggedIn()) }
        }

        // This runs after the adapter is assigned, so state updates can reach mOrdersAdapter.
        initViewModel()

    }

    override fun initViewModel() {
        super.initViewModel()
        viewModel.state.observe(viewLifecycleOwner, Observer { state ->
            mOrdersAdapter?.setNetworkState(state)
            // Any state other than LOADING, including errors, clears a running refresh indicator.
            if (state != NetworkState.LOADING)
                requireView().findViewById<SwipeRefreshLayout?>(R.id.swipeRefresh)?.apply {
                    if (isRefreshing) requireView().findViewById<SwipeRefreshLayout?>(R.id.swipeRefresh)?.apply {
                        isRefreshing = false
                    }
                }
        })


        viewModel.data.observe(viewLifecycleOwner, Observer {
            // The empty view and the list are always shown opposite each other, and a null list
            // counts as empty.
            requireView().findViewById<LinearLayout?>(R.id.lnViewEmpty)?.visible(it.isNullOrEmpty())
            requireView().findViewById<RecyclerView?>(R.id.rv_list_order)?.visible(!(it.isNullOrEmpty()))
            requireView().findViewById<SwipeRefreshLayout?>(R.id.swipeRefresh)?.apply {
                isRefreshing = false
            }
            // The full redraw is posted to the list's queue, so it runs after this observer
            // callback returns.
            requireView().findViewById<RecyclerView>(R.id.rv_list_order).post {
                mOrdersAdapter?.notifyDataSetChanged()
            }


        })
        // The first load comes after both observers are attached, so its results reach them.
        viewModel.loadData(isFullTime = true, isLoggedIn())
    }
}
