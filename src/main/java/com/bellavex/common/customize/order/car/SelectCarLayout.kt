/*
 * A car picker for booking an order: it shows the customer's selected cars, a row of vehicle types
 * to choose from, or a prompt to add a vehicle. onCreatedView wires the click handlers and builds
 * both horizontal lists with empty adapters. initViewModel must come next, because its observers
 * are what fill the lists from the view model. Picking cars goes through
 * onShowCarSelectionClicked. That either hands off to a host callback or opens
 * ListCarDialogFragment, which needs fragmentManager to be set. onResetListCar is the shared step
 * that swaps the car list and toggles the containers, reading isShowVehicleType.
 */
package com.bellavex.common.customize.order.car

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bellavex.common.R
import com.bellavex.common.customize.base.BaseCustomView
import com.bellavex.common.data.preference.IConfigurationPrefs
import com.bellavex.common.extension.copyObject
import com.bellavex.common.extension.getDefault
import com.bellavex.common.extension.gone
import com.bellavex.common.extension.setOnDelayClickListener
import com.bellavex.common.extension.visible
import com.bellavex.common.feature.order.book.service.VehicleAdapter
import com.bellavex.common.feature.order.book.service.tinting.CategoryTypeAdapter
import com.bellavex.common.feature.schedule.ListCarDialogFragment
import com.bellavex.common.model.Car
import com.bellavex.common.model.Category
import com.bellavex.common.model.Subscription
import com.bellavex.common.model.VehicleType

class SelectCarLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : BaseCustomView(context, attrs, defStyle) {

    /**
     * Stored by setCustomerId and passed on to car selection when either add button is tapped.
     */
    private var cusId: String? = null

    var onShowSelectCarsClicked: (() -> Unit)? = null
    var onAddNewCarClicked: ((cusId: String?) -> Unit)? = null
    var onDeletedCarListener: ((Car) -> Unit)? = null
    /**
     * The flag is true when the list comes from the view model's cars observer and false when it
     * comes from the selection dialog.
     */
    var onResetListCarListener: ((List<Car>, isSchedule: Boolean?) -> Unit)? = null

    private var mVehicleTypeAdapter: CategoryTypeAdapter? = null

    private var mVehicleAdapter: VehicleAdapter? = null

    /**
     * Must be assigned before onShowSelectCars reaches the dialog, or reading this lateinit
     * property throws.
     */
    lateinit var fragmentManager: FragmentManager

    internal var viewModel: BookOrderServiceViewModel? = null

    private var dialog: ListCarDialogFragment? = null

    private var category: Category? = null

    private var isFromCarWash = false

    /**
     * Gates the vehicle-type tab in onResetListCar. The cars observer sets it to true only when
     * the car list is empty.
     */
    private var isShowVehicleType = true

    override fun getLayout(): Int = R.layout.custom_select_car_layout

    override fun onCreatedView() {
        super.onCreatedView()
        findViewById<LinearLayout>(R.id.ln_add_vehicle)?.setOnDelayClickListener {
            onShowCarSelectionClicked(cusId)
        }
        findViewById<RelativeLayout>(R.id.add_car_button)?.setOnDelayClickListener {
            onShowCarSelectionClicked(cusId)
        }

        findViewById<RelativeLayout>(R.id.subscription_win_layout)?.setOnDelayClickListener {
            listener?.invoke(this)
        }

        // Creates both adapters up front, so later calls have something to update, and starts in
        // the empty "add vehicle" state.
        initListCar(arrayListOf())
    }

    fun initVehicleTypeCarWash(isFromCarWash: Boolean = false) {
        // Does nothing if initListCar has not yet created the adapter.
        mVehicleTypeAdapter?.let { adapter ->
            adapter.isFromCarWash = isFromCarWash
            adapter.notifyDataSetChanged()
        }
    }

    fun initListCar(cars: ArrayList<Car>) {
        findViewById<RecyclerView>(R.id.rv_vehicle_type)?.let { recyclerView ->
            recyclerView.layoutManager = LinearLayoutManager(
                recyclerView.context,
                RecyclerView.HORIZONTAL,
                recyclerView.context.resources.configuration.run {
                    // Reverses the row under right-to-left layouts, so the first type sits at the
                    // reading start.
                    layoutDirection == View.LAYOUT_DIRECTION_RTL
                }
            )
            // Tapping a type loads services for the current category, falling back to id "1" when
            // no category has been set.
            mVehicleTypeAdapter = CategoryTypeAdapter(
                arrayListOf(),
                isFromCarWash
            ) { vehicleType, _ ->
                viewModel?.getServices(
                    category?.id ?: "1",
                    vehicleType.vehicle_id.getDefault()
                )
            }
            recyclerView.adapter = mVehicleTypeAdapter
        }
        findViewById<RecyclerView>(R.id.rv_vehicle)?.let { recyclerView ->
            recyclerView.layoutManager = LinearLayoutManager(
                recyclerView.context,
                RecyclerView.HORIZONTAL,
                false
            )
            mVehicleAdapter = VehicleAdapter(arrayListOf(), {

            }, { car ->
                viewModel?.deleteCar(car.id) {
                    viewModel?.resetService()
                    onDeletedCarListener?.invoke(car)
                }
            })
            recyclerView.adapter = mVehicleAdapter
        }
        // Wrapping in a new ArrayList keeps the adapter from holding the caller's list.
        onResetListCar(ArrayList(cars.map { it.copyObject(Car::class.java) }))
    }

    fun onShowCarSelectionClicked(cusId: String? = null) {
        // invoke on a set callback returns Unit, which is non-null, so the built-in dialog path
        // runs only when no host callback is set.
        onShowSelectCarsClicked?.invoke() ?: onShowSelectCars(
            viewModel?.cars?.value ?: arrayListOf(),
            cusId = cusId
        )
    }

    fun setCustomerId(cusId: String?) {
        this.cusId = cusId
    }

    fun initViewModel(
        viewModel: BookOrderServiceViewModel,
        category: Category?,
        viewLifecycleOwner: LifecycleOwner
    ) {
        // otType is assigned before the observers are attached.
        viewModel.otType = category?.otType
        this.viewModel = viewModel
        this.category = category

        viewModel.vehicleType.observe(viewLifecycleOwner, Observer {
            it?.let { vehicleTypes ->
                if (vehicleTypes.isNotEmpty()) {
                    // A non-empty type list clears the shown cars, selects the first type and
                    // resets services for its id; an empty list changes nothing.
                    onResetListCar(null)
                    setDataVehicleType(vehicleTypes)
                    viewModel.resetService(vehicleTypes[0].vehicle_id)
                }
            }
        })

        viewModel.cars.observe(viewLifecycleOwner) {
            // Set before onResetListCar so the tab visibility uses the new value.
            isShowVehicleType = it.isEmpty()

            // Only cars marked selected are shown and reported.
            val listCar = ArrayList(it.filter { car -> car.isSelected })
            onResetListCar(listCar)
            onResetListCarListener?.invoke(listCar, true)

            findViewById<AppCompatTextView>(R.id.tv_add_vehicle)?.text =
                context.getString(
                    if (it.isNotEmpty() && it.size != 1) {
                        R.string.text_select_a_car
                    } else {
                        R.string.txt_add_vehicle
                    }
                )
        }
    }

    fun onShowSelectCars(
        cars: ArrayList<Car>,
        subscription: Subscription? = null,
        maximumCar: Int? = null,
        cusId: String? = null,
        isRenew: Boolean = false
    ) {
        // With no cars and no subscription there is nothing to pick from, so the host's add-car
        // flow runs instead of the dialog.
        if (cars.isEmpty() && subscription == null) {
            onAddNewCarClicked?.invoke(cusId)
            return
        }

        dialog = ListCarDialogFragment()
        dialog?.subscription = subscription
        dialog?.specialList = cars
        dialog?.maximumCar = maximumCar
        dialog?.isRenew = isRenew
        dialog?.category = category
        dialog?.cusId = cusId

        // The list is pushed through resetCarList, whose callback notifies the host and resets
        // services. When a subscription is present the host is also notified at once, so the
        // listener can fire twice.
        dialog?.onCarChanged = {
            viewModel?.resetCarList(it, false) {
                onResetListCarListener?.invoke(it, false)
                viewModel?.resetService()
            }

            if (subscription != null) {
                onResetListCarListener?.invoke(it, false)
            }
        }

        dialog?.show(fragmentManager, this::class.simpleName)
    }

    private fun setDataVehicleType(vehicleTypes: ArrayList<VehicleType>) {
        mVehicleTypeAdapter?.let {
            it.mCategoryTypeTypes.clear()
            it.mCategoryTypeTypes.addAll(vehicleTypes)
            // first() throws on an empty list; the vehicleType observer only calls this with a
            // non-empty list.
            it.mCategoryTypeTypes.first().isSelected = true
            it.notifyDataSetChanged()
            findViewById<RecyclerView>(R.id.rv_vehicle_type)?.scrollToPosition(0)
        }
    }

    fun onShowSubscriptionBar(isShow: Boolean) {
        findViewById<RelativeLayout>(R.id.subscription_win_layout)?.visible(isShow)
    }

    fun onShowVehicleTypeBar(isShow: Boolean) {
        // Stored so that later onResetListCar calls keep respecting this choice.
        isShowVehicleType = isShow
        findViewById<RelativeLayout>(R.id.cv_tab)?.visible(isShow)
    }

    fun onResetListCar(cars: ArrayList<Car>?) {
        mVehicleAdapter?.let {
            it.mVehicles = cars ?: arrayListOf()
            it.notifyDataSetChanged()
        }

        // Null and empty are treated alike: the car container hides, the add prompt shows, and the
        // tab shows only if isShowVehicleType also allows it.
        findViewById<RelativeLayout>(R.id.rl_container_vehicle)?.visible(!cars.isNullOrEmpty())
        findViewById<LinearLayout>(R.id.ln_add_vehicle)?.visible(cars.isNullOrEmpty())
        findViewById<RelativeLayout>(R.id.cv_tab)
            ?.visible(cars.isNullOrEmpty() && isShowVehicleType)
    }

    fun hideAddCar() {
        // A later onResetListCar with no cars can make cv_tab visible again.
        findViewById<RelativeLayout>(R.id.rl_header)?.gone()
        findViewById<RelativeLayout>(R.id.cv_tab)?.gone()
    }

    fun initTextAddCar(prefs: IConfigurationPrefs) {
        findViewById<AppCompatTextView>(R.id.tv_add_vehicle)?.text =
            context.getString(
                if (prefs.cars?.isEmpty() != true && prefs.cars?.size != 1) {
                    R.string.text_select_a_car
                } else {
                    R.string.txt_add_vehicle
                }
            )
    }

}
