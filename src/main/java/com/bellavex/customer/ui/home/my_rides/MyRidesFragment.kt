/*
 * Shows the user's cars as a vertical list that can be pulled to refresh and loads more rows as
 * the user scrolls. The view model owns the car list and the network state as LiveData, and this
 * fragment observes both to drive the adapter and the refresh spinner. Car add, edit and delete
 * events first change the view model's list, then tell the adapter which row changed. Observers
 * are registered before the adapter exists, so every adapter call is a safe call.
 */
package com.bellavex.customer.ui.home.my_rides

import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bellavex.common.base.BaseFragment
import com.bellavex.common.customize.ToolbarView
import com.bellavex.common.extension.onLoadMore
import com.bellavex.common.feature.car.CarActivity
import com.bellavex.common.model.Car
import com.bellavex.common.model.NetworkState
import com.bellavex.common.utils.Utils
import com.bellavex.common.utils.event.SystemEvent
import com.bellavex.common.utils.view.GridSpacingItemDecoration
import com.bellavex.customer.R

class MyRidesFragment : BaseFragment<MyRideViewModel>() {

    /**
     * Changes the activity's window flags as a side effect each time the layout id is requested.
     */
    override fun getLayoutId(): Int {
        activity?.run {
            // Keeps the window inside the screen bounds instead of letting it extend past them.
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
        }
        return R.layout.fragment_my_rides
    }

    override fun initView() {
        super.initView()

        initViewModel()
        initRecyclerView()

        requireView().findViewById<ToolbarView>(R.id.toolbar).onBackPressed {
            activity?.onBackPressed()
        }
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)?.run {
            // Starts the spinner at once, because onResume triggers a load. Either observer below
            // turns it off.
            isRefreshing = true
            setOnRefreshListener { onRefreshData() }
            setColorSchemeColors(
                ContextCompat.getColor(requireContext(), R.color.colorPrimary)
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Every return to this screen reloads the list from the first page.
        onRefreshData(true)
    }

    @Suppress("SENSELESS_COMPARISON")
    override fun initViewModel() {
        super.initViewModel()

        viewModel.state.observe(viewLifecycleOwner, Observer {
            // carAdapter is only assigned in initRecyclerView, which runs after this method.
            carAdapter?.setNetworkState(it)
            // Any state other than LOADING, whether success or error, ends the pull-to-refresh
            // spinner.
            if (it != NetworkState.LOADING) {
                if (requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing) {
                    requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)?.isRefreshing =
                        false
                }
            }
        })
        viewModel.data.observe(viewLifecycleOwner, Observer { listCars ->
            if (listCars == null || listCars.isEmpty())
                requireView().findViewById<RecyclerView>(R.id.rvListCar)?.visibility = View.GONE
            else
                requireView().findViewById<RecyclerView>(R.id.rvListCar)?.visibility = View.VISIBLE
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)?.isRefreshing =
                false
            // Redraws every row, since the adapter reads the same viewModel.data it was given.
            carAdapter?.notifyDataSetChanged()
        })
        viewModel.onBindCarChangedEvent {
            when (it.type) {
                SystemEvent.ModifyCarType.ADD_CAR, -> {
                    // Cars with an empty id are ignored. The insert callback switches to the UI
                    // thread before touching views, and the new car appears at index 0 with the
                    // list scrolled to the top.
                    if (it.car.id.isNotEmpty()) {
                        viewModel.insert(it.car) {
                            activity?.runOnUiThread {
                                carAdapter?.notifyItemInserted(0)
                                requireView().findViewById<RecyclerView>(R.id.rvListCar)?.smoothScrollToPosition(
                                    0
                                )
                            }
                        }
                    }
                }
                SystemEvent.ModifyCarType.EDIT_CAR, -> {
                    viewModel.onEditedCar(it.car) { position ->
                        if (position != null)
                            carAdapter?.notifyItemChanged(position)
                    }
                }
                else -> {
                    viewModel.onDeleteCarSuccess(it.car.id) { position ->
                        if (position != null)
                            carAdapter?.notifyItemRemoved(position)
                    }
                }
            }
        }
    }

    private var carAdapter: MyRidesAdapter? = null

    private fun initRecyclerView() {
        // Tapping a car opens CarActivity in edit mode for that car.
        carAdapter = MyRidesAdapter(viewModel.data) { car: Car ->
            CarActivity.startEditCar(activity, car)
        }
        requireView().findViewById<RecyclerView>(R.id.rvListCar)?.apply {
            layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            adapter = carAdapter
            addItemDecoration(
                GridSpacingItemDecoration(
                    1,
                    Utils.convertDpToPx(14),
                    true
                )
            )
            // Reaching the end of the list loads the next page with isRefresh false, so the
            // existing rows are kept.
            onLoadMore {
                onRefreshData(false)
            }
        }
    }

    /**
     * isRefresh true restarts from the first page. The current login state is passed with every
     * load.
     */
    fun onRefreshData(isRefresh: Boolean = true) {
        viewModel.loadData(isRefresh, isLoggedIn())
    }
}
