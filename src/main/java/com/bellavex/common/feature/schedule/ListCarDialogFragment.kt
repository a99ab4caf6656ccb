/*
 * Shows the user's vehicles in a dialog list, lets them pick some and hands the picked cars back
 * through onCarChanged when Done is tapped. initView builds the list, keeps the root hidden, wires
 * the buttons and fills the subscription header, then initViewModel starts loading. Each car list
 * from the view model is merged with the previous selection, filtered by category and pushed into
 * the adapter, and the card is then resized. The adapter's selection callback refreshes
 * specialList and the Done button. category, maximumCar, subscription and isRenew must be set
 * before initView, because the lazy adapter reads them only once.
 */
package com.bellavex.common.feature.schedule

import android.app.Dialog
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.view.Window
import android.view.WindowManager

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.bellavex.common.R
import com.bellavex.common.base.BaseFragmentDialog
import com.bellavex.common.base.TemplateActivity
import com.bellavex.common.data.preference.IConfigurationPrefs
import com.bellavex.common.extension.getDefault
import com.bellavex.common.extension.getDimension
import com.bellavex.common.extension.gone
import com.bellavex.common.extension.invisible
import com.bellavex.common.extension.setMargins
import com.bellavex.common.extension.setOnDelayClickListener
import com.bellavex.common.extension.visible
import com.bellavex.common.feature.car.CarActivity
import com.bellavex.common.feature.order.book.service.ListVehicleAdapter
import com.bellavex.common.model.Car
import com.bellavex.common.model.Category
import com.bellavex.common.model.Subscription
import com.bellavex.common.utils.view.InfoSubscriptionNewView
import com.segment.analytics.Analytics
import com.segment.analytics.Properties
import kotlinx.android.synthetic.main.dialog_list_vehicle.*

import javax.inject.Inject

class ListCarDialogFragment : BaseFragmentDialog<ListCarViewModel>() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : Dialog(requireContext(), R.style.BaseStyleDialog) {}.apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window?.also { window ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // statusBarColor exists only from Lollipop, so the transparent status bar is
                    // set behind that check.
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                    window.statusBarColor = ContextCompat.getColor(window.context, R.color.color_transparent)
                }
                window.setBackgroundDrawable(ContextCompat.getDrawable(window.context, R.color.color_transparent))
            }
            setCanceledOnTouchOutside(true)
        }
    }

    var category: Category? = null
    /**
     * When set, this takes precedence over subscription.maximumCar as the selection limit, both in
     * the adapter and in checkToShowAdditionalCars.
     */
    var maximumCar: Int? = null
    var subscription: Subscription? = null
    var onCarChanged: ((cars: ArrayList<Car>) -> Unit)? = null
    var cusId: String? = null
    /**
     * When true, the adapter also gets the subscription's current selected and unselected cars.
     */
    var isRenew = false

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var prefs: IConfigurationPrefs

    override fun getLayoutRes(): Int = R.layout.dialog_list_vehicle

    /**
     * Cars that were selected or disabled at the last adapter callback; a reload uses it to carry
     * their state over by id.
     */
    var specialList: List<Car> = listOf()

    private val mListVehicleAdapter: ListVehicleAdapter by lazy {
        ListVehicleAdapter(
                mVehicles = prefs.listCarUnSelected(),
                limitSelect = maximumCar ?: subscription?.maximumCar,
                category =  category,
                isCheckSubscription = subscription != null,
                currentSubscriptionListCars = if (isRenew) subscription?.cars else null,
                currentSubscriptionUnSelectedListCars = if (isRenew) subscription?.unSelectedCars else null
        ) {
            // Runs after each selection change in the adapter, so the header, the list height and
            // the Done button follow the current picks.
            specialList = mListVehicleAdapter.mVehicles.filter { it.isSelected || it.isDisable }
            checkToShowAdditionalCars()
            btn_done?.isEnabled = specialList.any { it.isSelected }
        }
    }

    var isFromMenu = true

    override fun initView() {
        super.initView()
        iniRecyclerView()
        // Stays invisible until the first car list has been bound; the observer shows it after a
        // short delay.
        root_view.invisible()
        ic_close?.setOnDelayClickListener { dismiss() }
        root_view?.setOnClickListener { dismiss() }
        // Consumes taps inside the card so that only taps outside it reach root_view and dismiss
        // the dialog.
        cst_container_list_car?.setOnClickListener { /*do nothing*/ }
        btn_done?.setOnDelayClickListener {
            analytics.track("Vehicle Selected", Properties()
                    .apply {
                        putValue("service_category", category?.otName.getDefault())
                        putValue("list_service", "")
                        putValue("source", if (isFromMenu) "Menu" else "Quick Form")
                    })

            dismiss()
            // A new ArrayList of only the selected cars is passed on, not the adapter's own list.
            onCarChanged?.invoke(ArrayList(mListVehicleAdapter.mVehicles.filter { it.isSelected }))
        }

        ln_add_vehicle?.setOnDelayClickListener {
            CarActivity.startAddNewCar(activity as? TemplateActivity<*>, null, cusId)
        }

        // The description rows are shown only when the subscription's maximumCar, after
        // getDefault, is above zero.
        subscription?.let { subscription ->
            rl_subscription_desc?.visible(subscription.maximumCar.getDefault() > 0)

            tv_subscription_desc?.apply {
                visible(subscription.maximumCar.getDefault() > 0)
                text = Html.fromHtml(subscription.chooseCarsTitle.getDefault())
            }

            info_subscription?.setData(subscription, InfoSubscriptionNewView.Type.CHOOSE_CAR_DIALOG)

            btn_done.setMargins(
                    top = context?.getDimension(R.dimen.dp_4) ?: 0
            )
        }

        initViewModel()
    }

    private fun iniRecyclerView() {
        rv_vehicle?.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = mListVehicleAdapter
        }
    }

    /**
     * Does nothing without a subscription. When the selected count reaches the limit, for example
     * 2 selected with a limit of 2, info_subscription is shown and the card may take the full free
     * height. Below the limit it is hidden and the card is capped. isMaxHeight is true from 3
     * listed cars.
     */
    internal fun checkToShowAdditionalCars() {
        subscription?.let { subsciption ->
            val listSelected = specialList.filter { it.isSelected }
            val isMaxHeight = mListVehicleAdapter.mVehicles.size >= 3

            // The limit only counts as set when subscription.maximumCar is non-null, even if the
            // maximumCar field is set.
            if (subsciption.maximumCar != null && listSelected.size >= (maximumCar ?: subsciption.maximumCar!!)) {
                info_subscription?.visible()
                onChangeListHeight(
                        isMaxHeight = isMaxHeight,
                        hasAdditionalCar = true
                )
            } else {
                info_subscription.gone()
                onChangeListHeight(
                        isMaxHeight = isMaxHeight
                )
            }
        }
    }

    override fun initViewModel() {
        super.initViewModel()
        (viewModel as ListCarViewModel).car.observe(viewLifecycleOwner, { data ->
            //previous special list (before change)
            val oldSpecialList = specialList

            // re assign selected and disable car
            val mapData = data
                    .map { car ->
                        car.apply {
                            // apply changes the incoming Car objects in place, so a car that was
                            // selected or disabled keeps that state after a reload.
                            oldSpecialList.find { it.id == car.id }?.let {
                                isSelected = it.isSelected
                                isDisable = it.isDisable
                            }
                        }
                    }

            // This still sees the previous adapter list and specialList, since the adapter is only
            // replaced below.
            checkToShowAdditionalCars()

            val mData = ArrayList<Car>()

            when (mListVehicleAdapter.category?.otType) {
                // Bikes are left out for tinting and detailing categories; every other category
                // keeps all cars.
                Category.Type.TINTING.value, Category.Type.DETAILING.value -> {
                    mapData.forEach {
                        if (!it.isBike(rv_vehicle.context)) {
                            mData.add(it)
                        }
                    }
                }
                else -> mData.addAll(mapData)
            }

            // checkDisable runs on the filtered list before it replaces the adapter's contents.
            ListVehicleAdapter.checkDisable(mData, mListVehicleAdapter.category)
            mListVehicleAdapter.mVehicles.clear()
            mListVehicleAdapter.mVehicles.addAll(mData)
            // Without a subscription the card is forced to its height cap from 4 cars; with one,
            // checkToShowAdditionalCars uses 3.
            if (subscription != null) checkToShowAdditionalCars() else onChangeListHeight(mData.size >= 4)
            mListVehicleAdapter.notifyDataSetChanged()

            // The root is shown 50 ms after binding, and Done is enabled only if a restored car is
            // selected.
            Handler().postDelayed({
                root_view?.visible()
                btn_done?.isEnabled = mData.any { it.isSelected }.getDefault()
            }, 50)

        })

        (viewModel as ListCarViewModel).onBindCarChangedEvent {
            // A car-changed event reloads the list with the same limit flag as the first load.
            viewModel.getCars(subscription?.maximumCar != null)
        }

        viewModel.getCars(subscription?.maximumCar != null)
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the Done button and header when the dialog returns to the foreground.
        btn_done?.isEnabled = specialList.any { it.isSelected }
        checkToShowAdditionalCars()
    }

    /**
     * Posted so that the card and the close icon have been measured. The free height is screen
     * height minus the close icon, dp_10 and the status bar. Example: screen 1920, icon 100, dp_10
     * 30 and status bar 60 give 1730, and the cap is 1920 / 1.5 = 1280. With hasAdditionalCar the
     * result is 1730, otherwise the smaller value, 1280.
     */
    private fun onChangeListHeight(isMaxHeight: Boolean, hasAdditionalCar: Boolean = false) {
        cvVehicleList?.apply {
            post {
                val height = Resources.getSystem().displayMetrics.heightPixels
                if (height <= 0) return@post

                val cardViewLayoutParams = layoutParams
                val buttonsHeight = (height - ic_close.measuredHeight - getDimension(R.dimen.dp_10) - getStatusBarHeight())

                val maxHeightFactor = (height / 1.5).toInt()

                val newHeight =
                    if (hasAdditionalCar) {
                        buttonsHeight
                    } else {
                        if (maxHeightFactor <= buttonsHeight) {
                            maxHeightFactor
                        } else {
                            buttonsHeight
                        }
                    }

                // The height is only changed when the card is taller than the target or
                // isMaxHeight forces it; otherwise it keeps its wrapped height.
                if (measuredHeight > newHeight || isMaxHeight) {
                    cardViewLayoutParams.height = newHeight
                }

                layoutParams = cardViewLayoutParams
                requestLayout()
            }
        }
    }
}
