/*
 * Screen hosted by RecoveryActivity that lists recovery services for the order's category and
 * selected cars, draws the route on the activity's map and opens booking with the chosen services.
 * initView wires the button and an empty adapter, then initViewModel observes the service list and
 * requests it. The parent activity's view model supplies the order data and cars. A global layout
 * listener reports the panel height to the activity until services arrive or the view is
 * destroyed.
 */
package com.bellavex.common.feature.recovery.services

import android.view.ViewTreeObserver
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.navigation.NavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bellavex.common.R
import com.bellavex.common.base.BaseFragment
import com.bellavex.common.extension.dp
import com.bellavex.common.extension.setOnDelayClickListener
import com.bellavex.common.feature.order.book.BookOrderActivity
import com.bellavex.common.feature.recovery.RecoveryActivity
import com.bellavex.common.model.OrderData

class RecoveryServicesFragment : BaseFragment<RecoveryServiceViewModel>() {
    /**
     * Created in initView, and null before that runs.
     */
    private var mAdapter: RecoveryServiceAdapter? = null

    private val parentViewModel
        get() = getParentActivity().viewModel

    override fun getLayoutId() = R.layout.fragment_recovery_select_service

    private lateinit var onGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener

    override fun initView() {
        super.initView()
        requireView().findViewById<AppCompatButton>(R.id.btn_continue)?.setOnDelayClickListener {
            // Falls back to a new OrderData when the parent has none. serviceData is overwritten
            // with the selected services, which is an empty list when nothing is selected.
            val data = parentViewModel.orderDataObs.value ?: OrderData()
            data.serviceData = mAdapter?.mServices?.filter { it.isSelected }?.toCollection(ArrayList())
            BookOrderActivity.startPlaceAnOrder(activity, data, null)
        }
        requireView().findViewById<RecyclerView>(R.id.rv_service)?.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            // Starts empty; the service observer in initViewModel fills this same list in place.
            mAdapter = RecoveryServiceAdapter(arrayListOf())
            adapter = mAdapter
        }
        mAdapter?.mServices?.filter { it.isSelected }?.toCollection(ArrayList())
        getMapFragment()?.let {
            // Hides the centre marker, disables map clicks and draws a route from pickup to drop
            // location. The route is skipped when there is no order data.
            it.onHideCenterMapMarker(true)
            it.setOnMapClicked(null)
            val data = parentViewModel.orderDataObs.value
            if (data != null) {
                it.onMapCalledDirection(data.address?.location_2, data.dropAddress?.location_2)
            }
        }

        val layout = requireView().findViewById<LinearLayout>(R.id.recovery_service_layout)
        if (layout != null) {
            onGlobalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
                // Reports the layout height minus 16.dp, never below 0. With 16.dp equal to 48, a
                // height of 100 reports 52, and a height of 30 reports 0.
                override fun onGlobalLayout() {
                    (activity as? RecoveryActivity)?.onShowBottomView(
                        (layout.height.minus(
                            16.dp
                        )).coerceAtLeast(0)
                    )
                }

            }
            layout.viewTreeObserver.addOnGlobalLayoutListener(onGlobalLayoutListener)
        }

        // Runs after the adapter exists because the observer writes into mAdapter.
        initViewModel()
    }


    override fun initViewModel() {
        super.initViewModel()
        viewModel.service.observe(viewLifecycleOwner) { data ->
            mAdapter?.mServices?.run {
                // The list is replaced in place so the adapter keeps the same reference that the
                // continue button filters.
                clear()
                addAll(data)
                mAdapter?.notifyDataSetChanged()
            }
            val layout = requireView().findViewById<LinearLayout>(R.id.recovery_service_layout)
            if (layout != null) {
                // Height reporting stops at the first emission; on later emissions the listener is
                // already gone.
                layout.viewTreeObserver?.removeOnGlobalLayoutListener(
                    onGlobalLayoutListener
                )
            }
        }

        // Services are requested only when both the order data and its category id exist.
        parentViewModel.orderDataObs.value?.apply {
            category?.id?.let { categoryId ->
                viewModel.getServices(categoryId, getSelectedVehicleType())
            }
        }
    }

    private fun getSelectedVehicleType(): String {
        // Comma-joins the non-empty types of the selected cars. Selected cars typed A, empty and B
        // give "A,B", and no cars gives an empty string.
        return parentViewModel.cars.value?.filter { it.isSelected }?.mapNotNull {
            if (it.type.isNullOrEmpty().not()) it.type else null
        }?.joinToString(",") ?: ""
    }

    override fun onDestroyView() {
        // Removed while the view still exists, in case services never arrived.
        val layout = view?.findViewById<LinearLayout>(R.id.recovery_service_layout)
        if (layout != null) {
            layout.viewTreeObserver?.removeOnGlobalLayoutListener(
                onGlobalLayoutListener
            )
        }
        super.onDestroyView()

    }

    /**
     * Both helpers require the host activity to be RecoveryActivity.
     */
    private fun getMapFragment() = (activity as RecoveryActivity).mMapFragment

    private fun getParentActivity() = activity as RecoveryActivity

    companion object {
        fun navigate(navController: NavController) {
            navController.navigate(R.id.action_pickupLocationFragment_to_recoveryServicesFragment)
        }
    }
}
