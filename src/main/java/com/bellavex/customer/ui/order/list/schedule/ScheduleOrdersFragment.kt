/*
 * Shows scheduled orders in three lists (service orders, donate orders and subscriptions), each
 * drawn from a LiveData on the view model. The adapters read that LiveData themselves, so the
 * observers only toggle visibility, notify the adapter and stop the refresh spinner. Editing a
 * subscription schedule or adding to it is a two-step flow. startAddressScreen stores the
 * subscription, schedule and action type on the view model and opens the address picker with
 * request code 112. onLocationChange later reads those stored values back when the result arrives,
 * so it depends on that earlier call.
 */
package com.bellavex.customer.ui.order.list.schedule

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bellavex.common.customize.subscription.ScheduleSubSettingsView
import com.bellavex.common.extension.getDefault
import com.bellavex.common.extension.visible
import com.bellavex.common.feature.address.AddressActivity
import com.bellavex.common.feature.order.book.BookOrderActivity
import com.bellavex.common.feature.subscription.SubscriptionActivity
import com.bellavex.common.feature.subscription.adapter.ScheduleSubscriptionAdapter
import com.bellavex.common.model.Address
import com.bellavex.common.model.BaseOrderData
import com.bellavex.common.model.OrderData
import com.bellavex.common.model.Subscription
import com.bellavex.customer.R
import com.bellavex.customer.model.enum_.TypeOrder
import com.bellavex.customer.ui.order.details.OrderDetailsActivity
import com.bellavex.customer.ui.order.list.OrderAdapter
import com.bellavex.customer.ui.order.list.main.BaseMyOrdersFragment
import com.bellavex.customer.ui.order.tracking.TrackingOrderActivity
import com.bellavex.customer.ui.shop.ShopActivity

class ScheduleOrdersFragment : BaseMyOrdersFragment<ScheduleOrdersViewModel>() {
    private var mServicesAdapter: OrderAdapter? = null
    private var mDonateAdapter: OrderAdapter? = null
    private var mSubscriptionAdapter: ScheduleSubscriptionAdapter? = null
    override fun getLayoutId(): Int {
        return R.layout.fragment_schedule_order
    }

    override fun initView() {
        super.initView()
        // Setting the type here decides the click routing in onItemClicked: with Schedule, every
        // OrderData row opens order details.
        viewModel.typeOrder = TypeOrder.Schedule
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)?.let {
            // The spinner starts on and stays on until one of the three observers calls
            // onDataChanged.
            it.isRefreshing = true
            it.setOnRefreshListener {
                viewModel.onReloadData(isLoggedIn())
            }
            it.setColorSchemeColors(ContextCompat.getColor(it.context, R.color.colorAccent))
        }
        requireView().findViewById<RecyclerView>(R.id.rv_order_services)?.let {
            it.isNestedScrollingEnabled = false
            it.layoutManager = LinearLayoutManager(it.context, RecyclerView.VERTICAL, false)
            // The adapter is given the LiveData itself rather than a copy of the list, so
            // notifyDataSetChanged in the observer is enough to show new data.
            mServicesAdapter =
                OrderAdapter(viewModel.serviceObs) { orderData, isAction ->
                    onItemClicked(
                        orderData,
                        isAction
                    )
                }
            it.adapter = mServicesAdapter
        }
        requireView().findViewById<RecyclerView>(R.id.rv_order_donate)?.let {
            it.isNestedScrollingEnabled = false
            it.layoutManager = LinearLayoutManager(it.context, RecyclerView.VERTICAL, false)
            mDonateAdapter =
                OrderAdapter(viewModel.donateObs) { orderData, isAction ->
                    onItemClicked(
                        orderData,
                        isAction
                    )
                }
            it.adapter = mDonateAdapter

        }
        requireView().findViewById<RecyclerView>(R.id.rv_order_subscription)?.let {
            it.isNestedScrollingEnabled = false
            it.layoutManager = LinearLayoutManager(it.context, RecyclerView.VERTICAL, false)
            mSubscriptionAdapter =
                ScheduleSubscriptionAdapter(
                    viewModel.subscriptionObs as LiveData<ArrayList<Subscription>>,
                    { sub, schedule, type ->
                        when (type) {
                            ScheduleSubSettingsView.ScheduleSubsType.DELETE_SCHEDULE -> {
                                // Deleting needs confirmation first; onDeleteSchedule runs only
                                // from the dialog's confirm callback.
                                showConfirmDialog(
                                    getString(R.string.title_confirm_delete_schedule),
                                    getString(R.string.msg_confirm_delete_schedule)
                                ) {
                                    viewModel.onDeleteSchedule(schedule)
                                }
                            }
                            // ADD_MORE and EDIT both go through the address picker first; every
                            // other action type is ignored.
                            ScheduleSubSettingsView.ScheduleSubsType.ADD_MORE,
                            ScheduleSubSettingsView.ScheduleSubsType.EDIT,
                            -> {
                                startAddressScreen(sub, schedule, type)
                            }
                            else -> {}
                        }
                    },
                    { subId, carId, isAvailable ->
                        viewModel.onSubscriptionCarAvailableChange(subId, carId, isAvailable)
                    })
            it.adapter = mSubscriptionAdapter
        }

        // This runs after the adapters are created, so the observers' notify calls reach existing
        // adapters.
        initViewModel()
    }

    private fun startAddressScreen(
        sub: Subscription,
        schedule: Subscription.SubscriptionSchedule,
        type: ScheduleSubSettingsView.ScheduleSubsType
    ) {
        // These are stored because the picker result comes back later in onActivityResult, which
        // no longer has the clicked row.
        viewModel.sub = sub
        viewModel.schedule = schedule
        viewModel.type = type
        val intent = Intent(activity, AddressActivity::class.java)
        // The schedule's current address goes out under "address_data", the same key
        // onActivityResult reads the chosen address from.
        intent.putExtra("address_data", schedule.address as Parcelable?)
        // 112: request code for the address picker result
        startActivityForResult(intent, 112)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker, any other request code, null data or a missing address extra all end
        // here with no change.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 112) {
                data?.getParcelableExtra<Address?>("address_data")?.let {
                    onLocationChange(it)
                }
            }
        }
    }


    private fun onLocationChange(address: Address) {
        // This collects every car id in the subscription, null ids included; if sub or its cars
        // are null the list stays empty.
        val listCarIds = arrayListOf<String?>()
        viewModel.sub?.cars?.forEach {
            listCarIds.add(it.id)
        }
        // All three flags come from the stored type. EDIT gives actionAddMore false,
        // isEditSchedule true and isAddMore false. ADD_MORE gives actionAddMore true,
        // isEditSchedule false and isAddMore true.
        viewModel.sub?.actionAddMore =
            viewModel.type == ScheduleSubSettingsView.ScheduleSubsType.ADD_MORE
        viewModel.sub?.address = address
        viewModel.schedule?.isEditSchedule =
            viewModel.type == ScheduleSubSettingsView.ScheduleSubsType.EDIT
        viewModel.schedule?.isAddMore =
            viewModel.type == ScheduleSubSettingsView.ScheduleSubsType.ADD_MORE
        viewModel.schedule?.isFromMyOrder = true
        // This picks the subscription car whose id matches the schedule's car. If none matches,
        // carSub is null and SubscriptionActivity receives null for it.
        val carSub = viewModel.sub?.cars?.firstOrNull { it.id == viewModel.schedule?.car?.id }
        carSub?.carId = viewModel.schedule?.car?.id.getDefault()
        SubscriptionActivity.startSubscription(
            activity,
            null,
            viewModel.sub,
            viewModel.schedule,
            listCarIds,
            carSub
        )
    }

    /**
     * OrderData rows are routed by typeOrder. For Past, the re-order flag chooses between booking
     * again and viewing details, and Current opens tracking. Any other BaseOrderData opens the
     * shop screen with its orderIdValue.
     */
    private fun onItemClicked(order: BaseOrderData, isReOrderAction: Boolean) {
        if (order is OrderData) {
            when (viewModel.typeOrder) {
                TypeOrder.Past -> {
                    if (isReOrderAction) {
                        BookOrderActivity.startPlaceAnOrder(activity, order, null, true)
                    } else {
                        OrderDetailsActivity.startOrderDetails(activity, order.bucketId)
                    }
                }
                TypeOrder.Schedule -> {
                    OrderDetailsActivity.startOrderDetails(
                        activity,
                        order.bucketId
                    )
                }
                TypeOrder.Current -> {
                    TrackingOrderActivity.startTrackingOrders(
                        activity,
                        order.bucketId
                    )

                }
                else -> {}
            }

        } else {
            ShopActivity.startShopping(context, orderId = order.orderIdValue)
        }
    }


    override fun initViewModel() {
        super.initViewModel()
        viewModel.also {
            it.serviceObs.observe(viewLifecycleOwner, Observer {
                // The service label and list are hidden when the list is null or empty, and shown
                // otherwise.
                requireView().findViewById<AppCompatTextView>(R.id.tv_order_service_label)?.visible(!it.isNullOrEmpty())
                requireView().findViewById<RecyclerView>(R.id.rv_order_services)
                    ?.visible(!it.isNullOrEmpty())
                mServicesAdapter?.notifyDataSetChanged()
                onDataChanged()
            })
            // Donate orders follow the same rule as services: label and list are hidden together
            // when there is nothing to show.
            it.donateObs.observe(viewLifecycleOwner, Observer {
                requireView().findViewById<AppCompatTextView>(R.id.tv_order_donate_label)
                    ?.visible(!it.isNullOrEmpty())
                requireView().findViewById<RecyclerView>(R.id.rv_order_donate)
                    ?.visible(!it.isNullOrEmpty())
                mDonateAdapter?.notifyDataSetChanged()
                onDataChanged()
            })
            it.subscriptionObs.observe(viewLifecycleOwner, Observer {
                // Only the label is toggled for subscriptions. If the value is not a List, the
                // safe cast yields null and the label is hidden.
                requireView().findViewById<AppCompatTextView>(R.id.tv_order_subscription_schedule_label)
                    ?.visible(!(it as? List<BaseOrderData>).isNullOrEmpty())
                mSubscriptionAdapter?.notifyDataSetChanged()
                onDataChanged()
            })
        }
    }

    override fun onResume() {
        super.onResume()
        // A reload happens only when the view model reports no data, so coming back to this screen
        // with data already loaded does not fetch again.
        if (viewModel.isEmptyData()) {
            viewModel.onReloadData(isLoggedIn())
        }
    }


    /**
     * Each observer calls this, so the first list to arrive stops the spinner even if the other
     * two are still loading.
     */
    private fun onDataChanged() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)?.let {
            it.isRefreshing = false
        }
    }
}
