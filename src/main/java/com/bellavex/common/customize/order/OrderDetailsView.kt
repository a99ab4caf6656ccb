/*
 * Custom view that shows one order's cars, services, tinting data and price breakdown.
 * onCreatedView builds the three adapters into lateinit fields, so it must have run before
 * setEnableEditOrder, onOrderChangeData or onPricesChanged is called. onOrderChangeData pushes an
 * OrderData into every section by refilling each adapter's own list and notifying it, then
 * rebuilds the prices. Service edits from the service rows and the tinting layout both reach the
 * single listener stored by setOnServiceChangeListener.
 */
package com.bellavex.common.customize.order

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.bellavex.common.R
import com.bellavex.common.customize.base.BaseCustomView
import com.bellavex.common.customize.order.car.OrderVehicleAdapter
import com.bellavex.common.extension.OrderPrice
import com.bellavex.common.extension.copyObject
import com.bellavex.common.extension.getDefault
import com.bellavex.common.extension.visible
import com.bellavex.common.model.Category
import com.bellavex.common.model.OrderData
import com.bellavex.common.model.Service
import com.bellavex.common.model.request.OrderBody

class OrderDetailsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : BaseCustomView(context, attrs, defStyle) {

    private lateinit var mServiceAdapter: OrderServiceAdapter
    private lateinit var mCarAdapter: OrderVehicleAdapter
    private lateinit var mPriceAdapter: OrderAmountAdapter

    /**
     * Read at event time, so a listener set after the adapters exist still gets the changes; while
     * it is null, changes are dropped.
     */
    private var serviceListener: ((ArrayList<Service>) -> Unit)? = null

    override fun getLayout(): Int = R.layout.custom_order_details_data

    override fun onCreatedView() {
        super.onCreatedView()

        findViewById<RecyclerView>(R.id.rv_service)?.apply {
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(context)
            mServiceAdapter = OrderServiceAdapter(
                0,
                ArrayList(),
                true,
                false,
                null,
                null
            ) {
                // Forwards the adapter's changed service list unchanged to the outside listener.
                serviceListener?.invoke(it)
            }
            adapter = mServiceAdapter
        }

        findViewById<RecyclerView>(R.id.rv_car)?.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            mCarAdapter = OrderVehicleAdapter(arrayListOf())
            adapter = mCarAdapter

            // Lets horizontal car scrolling settle with the nearest card snapped into place.
            LinearSnapHelper().attachToRecyclerView(this)
        }

        findViewById<RecyclerView>(R.id.rv_prices)?.apply {
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(context)
            mPriceAdapter = OrderAmountAdapter(
                mList = ArrayList(),
                isStaffApp = false
            )
            adapter = mPriceAdapter
        }
    }

    fun setEnableEditOrder(isEnable: Boolean) {
        // A full rebind is needed because the delete button's visibility changes on every row.
        mServiceAdapter.isShowDeleteButton = isEnable
        mServiceAdapter.notifyDataSetChanged()
    }

    fun onOrderChangeData(order: OrderData) {
        findViewById<RecyclerView>(R.id.rv_car)?.apply {
            visible(order.cars.isNullOrEmpty().not())
        }
        // The adapter keeps its own list and this refills it; null cars leave it empty.
        mCarAdapter.mVehicles.apply {
            clear()
            addAll(order.cars ?: arrayListOf())
        }
        mCarAdapter.notifyDataSetChanged()

        findViewById<RecyclerView>(R.id.rv_service)?.apply {
            visible(order.isTintingOrder.not())
        }
        mServiceAdapter.apply {
            carSize = order.cars?.size ?: 0
            // Only the first car decides bike mode; it is false when cars is null or empty.
            isBike = order.cars.isNullOrEmpty().not() && order.cars?.get(0)?.isBike(context) == true
            // Flex data is passed only for non-DATE_TIME bookings, and the category only for
            // DONATE orders.
            flexData = if (order.timeBookType == OrderBody.ScheduleType.DATE_TIME.value) null else order.flex
            donateCategory = if (order.category?.otType != Category.Type.DONATE.value) null else order.category
        }

        val mServices = order.services.copyObject(Array<Service>::class.java)
        // Only when serviceData is present, each item's originCost and cost go into serviceCharge
        // and discountPrice of the service with the same slug. Items with no matching slug are
        // skipped.
        if (order.serviceData.isNullOrEmpty().not()) {
            order.items?.forEach { serviceItem ->
                mServices.find { service -> service.slug == serviceItem.slug }?.let { service ->
                    service.serviceCharge = serviceItem.originCost.toString()
                    service.discountPrice = serviceItem.cost.toString()
                }
            }
        }
        mServiceAdapter.mServices.apply {
            clear()
            addAll(mServices)
        }
        mServiceAdapter.notifyDataSetChanged()

        // Tinting deletions go to the same listener as the service rows.
        findViewById<TintingDataLayout>(R.id.tinting_layout)?.apply {
            setData(order)
            setOnDeleteListener { serviceListener?.invoke(it) }
        }

        // Hidden for donate orders, but the price list below is still refilled.
        findViewById<RecyclerView>(R.id.rv_prices)?.visible(order.category?.otType != Category.Type.DONATE.value)
        onPricesChanged(order.getPrices(context, promotionCode = order.promotionCode.getDefault()))
    }

    /**
     * Can also be called on its own to refresh totals without rebinding the other sections.
     */
    fun onPricesChanged(list: ArrayList<OrderPrice>) {
        mPriceAdapter.apply {
            mList.clear()
            mList.addAll(list)
            notifyDataSetChanged()
        }
    }

    fun setOnServiceChangeListener(listener: (ArrayList<Service>) -> Unit) {
        serviceListener = listener
    }

}
