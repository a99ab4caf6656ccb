/*
 * This fragment is the details step of the book-order flow. It shows the order address with a map
 * image, a horizontal date and time picker, a flexi choice with before and after windows, a list
 * of recommended workers and, for subscribers, a list of subscription schedules. Each view reads
 * from two view models: viewModel holds this screen's schedule state, and baseViewModel holds the
 * order-wide category, cars, subscription and address. Clicks call into viewModel
 * (onFlexTimeChanged, setScheduleDate, onChangeSelectedTime), and the LiveData observers
 * registered in initViewModel push the results back into adapters and labels. onContinueClicked
 * then validates the choice and moves on to payment or completion, or opens a dialog.
 */
package com.bellavex.common.feature.order.book.details

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.VisibleForTesting
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bellavex.common.R
import com.bellavex.common.customize.SelectorLayout
import com.bellavex.common.customize.datetimepicker.DatelineAdapter
import com.bellavex.common.customize.datetimepicker.TimeAvailableAdapter
import com.bellavex.common.customize.dialog.ConfirmDialog
import com.bellavex.common.customize.subscription.SubscriptionCarView
import com.bellavex.common.extension.animationHideView
import com.bellavex.common.extension.animationShowUpView
import com.bellavex.common.extension.bindImage
import com.bellavex.common.extension.copyObject
import com.bellavex.common.extension.getDefault
import com.bellavex.common.extension.getDp
import com.bellavex.common.extension.amPmFormat
import com.bellavex.common.extension.setOnDelayClickListener
import com.bellavex.common.extension.visible
import com.bellavex.common.feature.order.BaseOrderFragment
import com.bellavex.common.feature.order.book.BookOrderActivity
import com.bellavex.common.feature.order.book.details.ninja.AssignNinjaAdapter
import com.bellavex.common.feature.order.book.details.ninja.YourNinjaDetailsActivity
import com.bellavex.common.feature.order.book.payment.OrderPaymentFragment
import com.bellavex.common.feature.subscription.SubscriptionActivity
import com.bellavex.common.feature.subscription.adapter.SubscriptionCarAdapter
import com.bellavex.common.feature.subscription.payment.NotifySubscriberDialog
import com.bellavex.common.model.Area
import com.bellavex.common.model.Category
import com.bellavex.common.model.Ninja
import com.bellavex.common.model.Subscription
import com.bellavex.common.model.request.OrderBody
import com.bellavex.common.utils.ImageUtils
import com.bellavex.common.utils.Utils
import java.util.Calendar
import java.util.Locale
import kotlin.math.max

/**
 * The screen reads from both viewModel and baseViewModel; setupBaseViewModel in initViewModel
 * hands the second one to the first before any observer is registered.
 */
class BookOrderDetailsFragment :
    BaseOrderFragment<BookOrderDetailsViewModel>() {

    override fun getLayoutId(): Int =
            R.layout.fragment_book_order_details

    /**
     * Null until initDateTimePicker runs. It is internal rather than private, so other classes in
     * the module can reach it.
     */
    internal var mDateAdapter: DatelineAdapter? = null
    /**
     * Null until initDateTimePicker runs. The availableTime observer swaps its time list and time
     * zone in place instead of building a new adapter.
     */
    private var mTimeAdapter: TimeAvailableAdapter? = null

    /**
     * Lists the subscription cars with their schedules. onContinueClicked reads this adapter's
     * subscription, not baseViewModel's, when it checks whether any schedule still lacks a date.
     */
    private var mSubCarAdapter: SubscriptionCarAdapter? = null
    /**
     * Item 0 is the default choice. The click handler falls back to it for non-subscribers, and
     * the ninja observer reselects it whenever a new list arrives.
     */
    internal var mAssignNinjaAdapter: AssignNinjaAdapter? = null

    /**
     * Built once in initView. It is shown whenever a user without a subscription and not flagged
     * as subscribed tries a subscriber-only action: scheduling for the future or picking a
     * specific worker.
     */
    private var dialogOnlySubscriber: ConfirmDialog? = null
    /**
     * Rebuilt on every showDialogCarNotSub call, so its message always lists the cars selected at
     * that moment.
     */
    private var dialogCarNotSubs: ConfirmDialog? = null
    /**
     * Shown from onContinueClicked for car-wash subscriptions that still need scheduling. The
     * Boolean its listener receives chooses between opening the date-time flow and going straight
     * to payment.
     */
    private var dialogNotifySubscriber: NotifySubscriberDialog? = null

    /**
     * Re-announces the DETAILS step each time the fragment starts, including when the user returns
     * to it from a later step.
     */
    override fun onStart() {
        super.onStart()
        onStepChanged(getString(BookOrderActivity.Step.DETAILS.title))
    }

    /**
     * Continue is always enabled on this step. All checks happen in onContinueClicked instead.
     */
    override fun onResume() {
        super.onResume()
        parentActivity.onChangeContinueStatus(true)
    }

    /**
     * initViewModel runs before the pickers and lists are built, so its observers reach those
     * adapters only through null-safe calls. Section visibility is applied before any click
     * listener is attached.
     */
    override fun initView() {
        super.initView()
        initViewModel()
        hideRecommendNinjaAndFlexi()
        initDateTimePicker()
        iniViewFormCarWash()
        initRecommendedNinja()
        initRvSchedule()

        // Confirm closes this dialog and opens the subscription purchase flow. No cancel action is
        // passed.
        dialogOnlySubscriber = ConfirmDialog(requireContext(),
            message = null,
            title = getString(R.string.msg_schedule_for_future),
            textConfirm = getString(R.string.text_subscribe_now),
            confirmTextBackgroundRes = R.drawable.bg_button_corner_green,
            confirmColor = R.color.white,
            onConfirm = {
                dialogOnlySubscriber?.dismiss()
                SubscriptionActivity.startSubscription(activity)
            }
        )

        // The category type changes this selector. DONATE gets a calendar icon and its own
        // description, MAINTENANCE gets only a different description, and every other type keeps
        // the layout defaults.
        requireView().findViewById<SelectorLayout>(R.id.selector_date_time)?.apply {
            when (baseViewModel.category?.otType) {
                Category.Type.DONATE.value -> {
                    setButton(R.drawable.ic_order_calendar)
                    setDescription(R.string.text_date_and_time_donate_description)
                }
                Category.Type.MAINTENANCE.value -> {
                    setDescription(R.string.text_date_and_time_description_maintenance)
                }
            }
            // Also selected when no schedule type has been chosen yet, so DATE_TIME is the default
            // the user sees.
            setRbSelected(
                viewModel.flexTimeSelected.value == null || viewModel.flexTimeSelected.value == OrderBody.ScheduleType.DATE_TIME)
            // Scrolls the selector into view with 100 px of headroom, clamped at 0. For example, a
            // selector at y=60 scrolls to 0, and one at y=400 scrolls to 300.
            setOnDelayClickListener {
                viewModel.onFlexTimeChanged(OrderBody.ScheduleType.DATE_TIME)
                requireView().findViewById<NestedScrollView>(R.id.scrollView)?.smoothScrollTo(
                    this.x.toInt(),
                    max(0, this.y.toInt() - 100)
                )
                if (viewModel.flexTimeSelected.value == OrderBody.ScheduleType.FLEX_AFTER
                    || viewModel.flexTimeSelected.value == OrderBody.ScheduleType.FLEX_BEFORE
                ) {
                    viewModel.onFlexTimeChanged(OrderBody.ScheduleType.DATE_TIME)
                }
            }
        }

        // Does nothing while scheduleSettings has no value. If flexi is off for the selected time
        // zone, the selector is disabled and the error dialog shown. Otherwise FLEX_BEFORE is
        // preferred, then FLEX_AFTER, and if neither window is open the choice is cleared to null.
        requireView().findViewById<SelectorLayout>(R.id.selector_flexi_order)?.apply {
            setOnDelayClickListener {
                viewModel.scheduleSettings.value?.apply {
                    if (!this.isEnableFlexi(viewModel.selectedTimeZone)) {
                        enableFlexible(false)
                        showCanNotOrderFlexi()
                        return@apply
                    }
                    when {
                        this.isBeforeEnable(viewModel.selectedTimeZone) -> viewModel.onFlexTimeChanged(
                            OrderBody.ScheduleType.FLEX_BEFORE
                        )
                        this.isAfterEnable(viewModel.selectedTimeZone) -> viewModel.onFlexTimeChanged(
                            OrderBody.ScheduleType.FLEX_AFTER
                        )
                        else -> viewModel.onFlexTimeChanged(null)
                    }
                }
            }
        }

        // Picks the before-window directly. The scheduleSettings observer sets this label's
        // enabled state and alpha from isBeforeEnable.
        requireView().findViewById<AppCompatTextView>(R.id.label_before_time)?.apply {
            setOnDelayClickListener {
                viewModel.onFlexTimeChanged(
                    OrderBody.ScheduleType.FLEX_BEFORE
                )
            }
        }

        // Picks the after-window directly. Its enabled state and alpha come from isAfterEnable in
        // the scheduleSettings observer.
        requireView().findViewById<AppCompatTextView>(R.id.label_after_time)?.apply {
            setOnDelayClickListener {
                viewModel.onFlexTimeChanged(
                    OrderBody.ScheduleType.FLEX_AFTER
                )
            }
        }

        // Donation orders send an empty category list. Other orders send one slug per selected
        // service, with getDefault covering a null slug. The customer id comes from the order data
        // and may be null.
        requireView().findViewById<AppCompatTextView>(R.id.btn_change_location)?.apply {
            setOnDelayClickListener {
                val categories = arrayListOf<String>()
                if (!baseViewModel.isDonate) {
                    baseViewModel.services.value?.forEach {
                        categories.add(it.slug.getDefault())
                    }
                }
                onChangeLocation(categories, baseViewModel.category?.id.getDefault(), viewModel.mOrderViewModel.orderData.value?.customer?.custId)
            }
        }

        // A subscription with a non-empty id goes straight to scheduling. Otherwise, users flagged
        // in prefs as already subscribed see the car-not-subscribed dialog, and everyone else sees
        // the subscribe prompt.
        requireView().findViewById<LinearLayout>(R.id.btn_schedule_for_future)?.apply {
            setOnDelayClickListener {
                val subscription = baseViewModel.subscriptionObs.value
                if (subscription?.id?.isNotEmpty() == true) {
                    gotoSelectDateTime(subscription)
                } else {
                    if (prefs.isAlreadySubscribed.getDefault()) {
                        showDialogCarNotSub()
                    } else {
                        dialogOnlySubscriber?.show()
                    }
                }
                onStepChanged(getString(BookOrderActivity.Step.DETAILS.title))
            }
        }

        dialogNotifySubscriber =
            NotifySubscriberDialog(
                requireContext(),
                message = null,
                title = getString(R.string.msg_notify_subscriber),
                textConfirm = getString(R.string.text_schedule_now),
                textCancel = getString(R.string.text_skip),
                onClickListener = {
                    dialogNotifySubscriber?.dismiss()
                    try {
                        // Both branches use the current baseViewModel state. The payment route
                        // passes the same isPlaceSchedule flag that onContinueClicked uses.
                        if (it) {
                            gotoSelectDateTime(baseViewModel.subscriptionObs.value)
                        } else {
                            OrderPaymentFragment.navigate(
                                navController,
                                R.id.action_bookOrderDetailsFragment_to_bookOrderPaymentFragment,
                                baseViewModel.isPlaceSchedule
                            )
                        }
                    } catch (e: Throwable) {
                    }
                }
            )
    }

    /**
     * The subscription may have cars of which none is active. In that case the first car is set
     * active (isActive = 1) and the subscription is pushed back through onSubscriptionChanged
     * before navigating. A null or car-less subscription navigates unchanged.
     */
    private fun gotoSelectDateTime(subscribed: Subscription?) {
        if (subscribed?.cars?.isNullOrEmpty() == false) {
            if (subscribed.cars?.none { it.isCarActive() } == true) {
                subscribed.cars?.get(0)?.isActive = 1
                baseViewModel.onSubscriptionChanged(subscribed)
            }
        }
        navigateSelectDateTime(subscribed)
    }

    @VisibleForTesting
    internal fun hideRecommendNinjaAndFlexi() {
        // Finds the locally stored category with the same otType to read its settings. If none
        // matches, category is null and the flexi and recommendation sections stay visible.
        val category = prefs.categories?.firstOrNull {
            this@BookOrderDetailsFragment.baseViewModel.category?.otType == it.otType
        }
        this@BookOrderDetailsFragment.requireView()
            .findViewById<SelectorLayout>(R.id.selector_flexi_order)?.apply {
                visible(!(category?.settings?.isDisabledFlexi() ?: false))
            }

        this@BookOrderDetailsFragment.requireView()
            .findViewById<SelectorLayout>(R.id.selector_date_time)?.apply {
                // Adds 18 dp of top padding only when the category disables both flexi and
                // recommendations. In every other case the top padding is 0.
                setPadding(
                    0,
                    if (category?.settings?.isDisabledFlexi() == true && category?.settings
                            ?.isDisabledRecommend() == true
                    ) getDp(18) else 0,
                    0,
                    0
                )
            }
        this@BookOrderDetailsFragment.requireView()
            .findViewById<RecyclerView>(R.id.rv_recommended_ninjas)?.apply {
                visible(!(category?.settings?.isDisabledRecommend() ?: false))
            }

        this@BookOrderDetailsFragment.requireView()
            .findViewById<AppCompatTextView>(R.id.label_recommended_ninja)?.apply {
                visible(!(category?.settings?.isDisabledRecommend() ?: false))
            }

        this@BookOrderDetailsFragment.requireView()
            .findViewById<LinearLayout>(R.id.btn_schedule_for_future)?.apply {
                // Hidden when the category disables scheduling or when baseConfig reports
                // isFromStaff.
                visible(
                    !(category?.settings?.isDisabledSchedule().getDefault() || baseConfig.isFromStaff())
                )
            }
    }

    /**
     * Only for car wash, the constraints are re-chained. The location block sits 16 dp below
     * ln_info and 2 dp above the root bottom, and ln_info is pinned to the root top. For other
     * categories the cloned constraints are applied back unchanged.
     */
    private fun iniViewFormCarWash() {
        val mainLayout = view?.findViewById<ConstraintLayout>(R.id.root_view)
        val set = ConstraintSet()
        set.clone(mainLayout)
        if (baseViewModel.isCarWash) {
            set.connect(
                R.id.location_info_layout,
                ConstraintSet.TOP,
                R.id.ln_info,
                ConstraintSet.BOTTOM,
                getDp(16)
            )
            set.connect(
                R.id.location_info_layout,
                ConstraintSet.BOTTOM,
                R.id.root_view,
                ConstraintSet.BOTTOM,
                getDp(2)
            )
            set.connect(R.id.ln_info, ConstraintSet.TOP, R.id.root_view, ConstraintSet.TOP, 0)
        }
        set.applyTo(mainLayout)
    }

    /**
     * The list starts with a single placeholder worker flagged as auto-assign and already
     * selected, so a default exists before the ninja observer delivers the real list.
     */
    private fun initRecommendedNinja() {
        requireView().findViewById<RecyclerView>(R.id.rv_recommended_ninjas)?.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            mAssignNinjaAdapter = AssignNinjaAdapter(
                arrayListOf(Ninja().apply {
                    isAutoAssign = true
                    isSelected = true
                }),
                onItemClicked = { ninja, showDetails ->
                    if (baseViewModel.subscriptionObs.value?.id?.isNotEmpty() == true) {
                        if (showDetails) {
                            YourNinjaDetailsActivity.startNinjaDetails(activity, ninja)
                        } else {
                            onAssignedNinja(ninja)
                        }
                    } else {
                        // For non-subscribers the tap is undone: the tapped worker is unselected,
                        // item 0 is reselected and the list redrawn, then the same dialog choice
                        // as the schedule button is shown.
                        ninja.isSelected = false
                        mAssignNinjaAdapter?.mNinjas?.get(0)?.isSelected = true
                        mAssignNinjaAdapter?.notifyDataSetChanged()

                        if (prefs.isAlreadySubscribed.getDefault()) {
                            showDialogCarNotSub()
                        } else {
                            dialogOnlySubscriber?.show()
                        }
                    }
                }
            )
            adapter = mAssignNinjaAdapter
            // Nudges the list 7 px toward the start edge, mirrored for right-to-left layouts.
            translationX = if (Utils.isLTR(requireContext())) -7f else 7f
        }
    }

    private fun showDialogCarNotSub() {
        var carName = ""
        // Collects the selected cars. Each car is named by its plate info, or by its name and
        // model when the plate info is blank. With more than one selected car every name is
        // followed by ", "; a single car gets no separator.
        baseViewModel.cars.value?.filter { it.isSelected }?.apply {
            forEach {
                val symbol = if (this.size > 1) ", " else ""
                carName += (if (it.getPlateInfo(false).isNotBlank()) {
                    it.getPlateInfo(false)
                } else {
                    it.getCarNameAndModel()
                }) + symbol

            }
        }

        // The title is empty. The message places the car names between two string resources, with
        // colorAccent passed as the highlight color.
        dialogCarNotSubs = ConfirmDialog(
            requireContext(),
            message = null,
            title = "",
            textConfirm = getString(R.string.text_view_subscriptions),
            spannableString = Utils.formatStringColorAndBold(
                getString(R.string.msg_car_not_subs_first),
                carName.trim(),
                getString(R.string.msg_car_not_subs_third),
                R.color.colorAccent,
                1f,
                requireContext()
            ),
            confirmTextBackgroundRes = R.drawable.bg_button_corner_green,
            confirmColor = R.color.white,
            onConfirm = {
                dialogOnlySubscriber?.dismiss()
                SubscriptionActivity.startListSubscribed(activity)
            }
        )
        dialogCarNotSubs?.show()
    }

    /**
     * Both adapters start with whatever availableDate and availableTime hold now, or empty lists,
     * plus the selected time zone. Picks go back to viewModel through setScheduleDate and
     * onChangeSelectedTime.
     */
    private fun initDateTimePicker() {
        requireView().findViewById<RecyclerView>(R.id.rv_date_picker)?.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            mDateAdapter = DatelineAdapter(
                viewModel.availableDate.value ?: arrayListOf(),
                prefs.language,
                viewModel.selectedTimeZone
            ) {
                viewModel.setScheduleDate(it)
            }
            adapter = mDateAdapter
        }

        requireView().findViewById<RecyclerView>(R.id.rv_time_picker)?.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            mTimeAdapter = TimeAvailableAdapter(
                viewModel.availableTime.value ?: arrayListOf(),
                viewModel.selectedTimeZone
            ) {
                viewModel.onChangeSelectedTime(it)
            }
            adapter = mTimeAdapter
        }
    }

    /**
     * Reloads order settings for the new area on every change. The address views are filled only
     * when baseViewModel has an address; the map image is built from location_2, with getDefault
     * covering missing coordinates.
     */
    override fun onLocationChanged(location: Area?) {
        super.onLocationChanged(location)
        viewModel.getOrderSettings()
        baseViewModel.address?.let { address ->
            requireView().findViewById<AppCompatTextView>(R.id.tv_address_type)?.apply {
                text = getString(address.type.idName)
            }
            requireView().findViewById<AppCompatTextView>(R.id.tv_address_name)?.apply {
                text = address.description
            }
            requireView().findViewById<AppCompatImageView>(R.id.map_view).apply {
                bindImage(
                    ImageUtils.getMapImageUrl(
                        this@BookOrderDetailsFragment.context,
                        address.location_2?.latitude.getDefault(),
                        address.location_2?.longitude.getDefault()
                    )
                )
            }
        }
    }

    override fun initViewModel() {
        super.initViewModel()
        with(viewModel) {
            // Must come first, because the observers below read state through both view models.
            setupBaseViewModel(this@BookOrderDetailsFragment.baseViewModel)
            this@BookOrderDetailsFragment.baseViewModel.subscriptionObs.observe(
                viewLifecycleOwner,
                Observer { mySubscription ->
                    try {
                        // Only a single-car subscription refreshes the schedule list here. Other
                        // sizes leave the adapter as it is.
                        if (mySubscription?.cars?.size == 1) {
                            // The adapter shows only the cars that still have schedules to edit
                            val subscriptionCopy = (if (mySubscription != null) copyObject(
                                mySubscription,
                                Subscription::class.java
                            ) else null)?.apply {
                                // Cars are kept only if isEditingSchedule is false and they have
                                // at least one schedule. A null car list stays null.
                                cars = if (mySubscription != null && mySubscription.cars != null) {
                                    mySubscription.cars?.filter { it.isEditingSchedule().not() && it.schedules?.isNotEmpty() == true }?.toCollection(ArrayList())
                                } else null
                            }
                            mSubCarAdapter?.apply {
                                subscription = subscriptionCopy
                                notifyDataSetChanged()
                            }
                            mSubCarAdapter?.notifyDataSetChanged()
                        }
                    } catch (e: Throwable) {
                    }
                }
            )
            this@BookOrderDetailsFragment.baseViewModel.apply {

                // The observer receives the order view model, the stored category matching this
                // order's otType (null if none) and this fragment.
                timeScheduleSelected.observe(
                    viewLifecycleOwner,
                    ScheduleTextObserver(
                        this,
                        prefs.categories?.firstOrNull {
                            this@BookOrderDetailsFragment.baseViewModel.category?.otType == it.otType
                        },
                        this@BookOrderDetailsFragment
                    )
                )
            }


            // Fills the address views for the area already selected, so they are set even if no
            // later location change arrives.
            onLocationChanged(this@BookOrderDetailsFragment.baseViewModel.selectedArea)

            // On each settings value, flexi is enabled or disabled for the selected time zone. The
            // label shows the promo value truncated to Int, or 0 when absent. The before and after
            // labels get their enabled state, an alpha of 1 or 0.5, and text with the cutoff time
            // formatted by amPmFormat.
            scheduleSettings.observe(viewLifecycleOwner, Observer {
                enableFlexible(it.isEnableFlexi(viewModel.selectedTimeZone))
                setFlexSpannableValue(
                    it.promo?.value?.toInt() ?: 0
                )

                requireView().findViewById<AppCompatTextView>(R.id.label_before_time)
                    ?.isEnabled =
                    it.isBeforeEnable(viewModel.selectedTimeZone)
                requireView().findViewById<AppCompatTextView>(R.id.label_before_time)
                    ?.let { view ->
                        view.alpha = if (it.isBeforeEnable(viewModel.selectedTimeZone)) 1f else 0.5f
                    }
                requireView().findViewById<AppCompatTextView>(R.id.label_before_time)
                    ?.apply {
                        text = String.format(
                            Locale.ENGLISH,
                            getString(R.string.text_before),
                            it.before.amPmFormat(requireContext())
                        )
                    }
                requireView().findViewById<AppCompatTextView>(R.id.label_after_time)
                    ?.apply {
                        isEnabled = it.isAfterEnable(viewModel.selectedTimeZone)
                    }
                requireView().findViewById<AppCompatTextView>(R.id.label_after_time)
                    ?.let { view -> view.alpha = if (it.isAfterEnable(viewModel.selectedTimeZone)) 1f else .5f }

                requireView().findViewById<AppCompatTextView>(R.id.label_after_time)
                    ?.apply {
                        text = String.format(
                            Locale.ENGLISH,
                            getString(R.string.text_after),
                            it.after.amPmFormat(requireContext())
                        )
                    }
            })

            // Every new list has all selections cleared and item 0 selected, then replaces the
            // adapter's list. A null list is ignored.
            ninja.observe(viewLifecycleOwner, Observer {
                it?.apply ninjas@{
                    mAssignNinjaAdapter?.apply {
                        this@ninjas.forEach { ninja -> ninja.isSelected = false }
                        this@ninjas[0].isSelected = true
                        mNinjas = this@ninjas
                        notifyDataSetChanged()
                    }
                }
            })

            availableDate.observe(
                viewLifecycleOwner, DayOffDatesObserver(
                    viewModel,
                    this@BookOrderDetailsFragment
                )
            )

            // Null values are skipped, so the picker keeps its previous times. Otherwise the times
            // and the current time zone are swapped into the existing adapter.
            availableTime.observe(viewLifecycleOwner, Observer {
                if (it == null)
                    return@Observer
                mTimeAdapter?.apply {
                    mTimes = it
                    timeZoneId = viewModel.selectedTimeZone
                    notifyDataSetChanged()
                }
            })

            selectDatePosition.observe(viewLifecycleOwner, NoOpIntegerObserverA)

            selectTimePosition.observe(viewLifecycleOwner, NoOpIntegerObserverB)

            flexTimeSelected.observe(viewLifecycleOwner, ScheduleTypeObserver(
                viewModel,
                this@BookOrderDetailsFragment
            )
            )

            // Any date or time change recomputes the order data through onChangeData, and so does
            // the time observer below.
            dateSelected.observe(viewLifecycleOwner, Observer {
                onChangeData()
            })

            timeSelected.observe(viewLifecycleOwner, Observer {
                onChangeData()
            })

            // Settings are fetched here only when no worker list is loaded yet.
            if (ninja.value.isNullOrEmpty()) {
                viewModel.getOrderSettings()
            }
        }

        viewModel.onBindUpdateOrderSlotData(OrderSlotUpdateHandler(viewModel))

    }

    /**
     * Shows the flexi options and hides the date picker, each only when it is not already in that
     * state, so animations don't replay. Nothing happens while the your-schedule block is visible.
     */
    @VisibleForTesting
    internal fun onShowFlexi() {
        if (requireView().findViewById<LinearLayout>(R.id.ln_your_schedule).visibility != View.VISIBLE) {
            if (requireView().findViewById<LinearLayout>(R.id.container_flex_time).visibility != View.VISIBLE)
                this@BookOrderDetailsFragment.requireView().findViewById<LinearLayout>(R.id.container_flex_time)
                    ?.apply {
                        this.animationShowUpView()
                    }
            if (requireView().findViewById<LinearLayout>(R.id.date_picker_layout).visibility != View.GONE)
                this@BookOrderDetailsFragment.requireView()
                    .findViewById<LinearLayout>(R.id.date_picker_layout)?.apply {
                        animationHideView()
                    }
        }
    }

    /**
     * The mirror of onShowFlexi. When the baseViewModel flag set by the date-selection screen is
     * on, the picker appears without animation; otherwise it animates in and both adapters refresh
     * when the animation ends. The flag is cleared on every call, even when nothing is shown.
     */
    @VisibleForTesting
    internal fun onShowDateTime() {
        if (requireView().findViewById<LinearLayout>(R.id.ln_your_schedule).visibility != View.VISIBLE) {
            if (requireView().findViewById<LinearLayout>(R.id.date_picker_layout).visibility != View.VISIBLE) {
                if (baseViewModel.getFromSelecDateSchedule()) {
                    this@BookOrderDetailsFragment.requireView()
                        .findViewById<LinearLayout>(R.id.date_picker_layout)?.apply {
                            this.visible()
                        }
                } else {
                    this@BookOrderDetailsFragment.requireView()
                        .findViewById<LinearLayout>(R.id.date_picker_layout)?.apply {
                            this.animationShowUpView {
                                mDateAdapter?.notifyDataSetChanged()
                                mTimeAdapter?.notifyDataSetChanged()
                            }
                        }
                }
            }

            if (requireView().findViewById<LinearLayout>(R.id.container_flex_time).visibility != View.GONE)
                this@BookOrderDetailsFragment.requireView()
                    .findViewById<LinearLayout>(R.id.container_flex_time)?.apply {
                        animationHideView()
                    }
        }
        baseViewModel.setFromSelecDateSchedule(false)
    }

    /**
     * Builds "label (discount text)" only when the discount is positive; otherwise only the label.
     * The label is colored colorAccent and the part in brackets red carnation. For example, a
     * label "Flexi" and a format giving "10% off" produce "Flexi (10% off)": characters 0 to 5 are
     * accent and 6 to 15 are red.
     */
    private fun setFlexSpannableValue(discount: Int) {
        val sFlexiOrder = getString(R.string.text_flexi_order)
        val discountMess = String.format(
            Locale.ENGLISH,
            getString(R.string.text_flexi_order_value), "$discount%".toString()
        )
        val tmpMess = "($discountMess)"
        val preMessage = "$sFlexiOrder $tmpMess"
        val finalMessage =
            if (discount > 0) preMessage else sFlexiOrder
        val spannable = SpannableString(finalMessage)
        requireView().findViewById<SelectorLayout>(R.id.selector_flexi_order)?.apply {
            spannable.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        context,
                        R.color.colorAccent
                    )
                ),
                0, sFlexiOrder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            if (discount > 0) spannable.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        context,
                        R.color.color_red_carnation
                    )
                ),
                (preMessage.length - tmpMess.length), preMessage.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            this.setLabel(spannable)
        }
    }

    /**
     * Passes the current schedule type, settings, date and hour to onOrderChangeData. Any of these
     * may be null before the user has picked.
     */
    @VisibleForTesting
    internal fun onChangeData() {
        onOrderChangeData(
            viewModel.flexTimeSelected.value,
            viewModel.scheduleSettings.value,
            viewModel.dateSelected.value?.date,
            viewModel.timeSelected.value?.hour
        )
    }

    /**
     * Starts with the copyObject result of the current subscription, or null, and the
     * subscriptionObs observer later replaces it. The switch is hidden, and schedule clicks go to
     * ScheduleSubsTypeHandler.
     */
    private fun initRvSchedule() {
        requireView().findViewById<RecyclerView>(R.id.rv_schedule)?.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

            mSubCarAdapter = SubscriptionCarAdapter(
                subscription = if (baseViewModel.subscriptionObs.value != null) copyObject(
                    baseViewModel.subscriptionObs.value!!,
                    Subscription::class.java
                ) else null,
                from = SubscriptionCarView.Type.ORDER,
                isHideSwitch = true,
                mOnScheduleClickListener = ScheduleSubsTypeHandler(this@BookOrderDetailsFragment)
            )
            adapter = mSubCarAdapter
        }
    }

    /**
     * More than one car goes to the fixed-schedule setup, otherwise to date-time selection. A null
     * car list counts as 1. For example, 2 cars go to setUpFixSchedule, and 1 car or none loaded
     * go to selectDateTime.
     */
    private fun navigateSelectDateTime(subscribed: Subscription?) {
        navController.navigate(
            if ((baseViewModel.cars.value?.size ?: 1) > 1) {
                R.id.action_bookOrderDetailsFragment_to_setUpFixScheduleFragment
            } else {
                R.id.action_bookOrderDetailsFragment_to_selectDateTimeFragment
            }, setBundleToSelectDateTime(subscribed = subscribed)
        )
    }

    /**
     * Only the single-car case (a null car list included) fills the bundle: the first schedule id
     * of the first car, the start millis from nextRepeat when set, the first car itself, and
     * repeat set to false. An exception part-way leaves only the keys written so far.
     */
    private fun setBundleToSelectDateTime(
        subscribed: Subscription?
    ): Bundle {
        return Bundle().apply {
            try {
                if ((baseViewModel.cars.value?.size ?: 1) == 1) {
                    this.putString(
                        "KEY_SUBSCRIPTION_SCHEDULE",
                        subscribed?.cars?.get(0)?.schedules?.get(0)?.id.getDefault()
                    )

                    if (baseViewModel.subscriptionObs.value?.nextRepeat != null) {
                        val calendar = Calendar.getInstance()
                        calendar.timeInMillis =
                            Utils.convertStringDateTime(baseViewModel.subscriptionObs.value?.nextRepeat)
                        this.putLong("KEY_START_DAY_MILLIS", calendar.timeInMillis)
                    }
                    this.putParcelable(
                        "KEY_SUBSCRIPTION_CAR",
                        subscribed?.cars?.get(0)
                    )
                    this.putBoolean("KEY_SUBSCRIPTION_SCHEDULE_REPEAT", false)
                }
            } catch (e: Throwable) {
            }
        }
    }

    /**
     * Donation orders skip every check. The charge is confirmed, and the app navigates to
     * completion only if the current destination is still this fragment, so a late callback can't
     * navigate twice.
     */
    override fun onContinueClicked() {
        val isCarWash = baseViewModel.category?.otType == Category.Type.CAR_WASH.value
        // A non-empty subId marks that an existing subscription is being edited. This decides how
        // checkCarAlreadySubs is computed below.
        val isEditedCarSubs = baseViewModel.subscriptionObs.value?.subId.getDefault().isNotEmpty()
        // When editing, true only if there are cars and none of them has a schedule without a date
        val checkCarAlreadySubs =
            if (isEditedCarSubs) mSubCarAdapter?.subscription?.cars?.takeIf { it.isNotEmpty() }?.filter {
                it.schedules?.any { schedules ->
                    schedules.date.getDefault().isEmpty()
                } == true
            }
                ?.isEmpty() ?: false else true

        if (baseViewModel.category?.otType == Category.Type.DONATE.value) {
            baseViewModel.confirmCharge {
                navController.currentDestination?.apply {
                    if (this.id == R.id.bookOrderDetailsFragment) {
                        navController.navigate(R.id.action_bookOrderDetailsFragment_to_bookOrderCompleteFragment)
                    }
                }
            }
        } else {
            // This branch opens the notify dialog instead of moving on. It applies to car-wash
            // orders whose subscription has an id, while editing, when the adapter's subscription
            // has no cars or some car has a schedule with an empty date.
            if (!checkCarAlreadySubs && !baseViewModel.subscriptionObs.value?.id.isNullOrEmpty() && isCarWash) {
                dialogNotifySubscriber?.show()
                return
            }
            // True for both flexi types; nothing chosen yet counts as DATE_TIME, as the selector
            // shows. In that case the flexi checks below run instead of the available-time check.
            val isDateTimeSelected = (viewModel.flexTimeSelected.value ?: OrderBody.ScheduleType.DATE_TIME) != OrderBody.ScheduleType.DATE_TIME
            // In date-time mode, continue does nothing until at least one available time exists.
            if (!isDateTimeSelected && viewModel.availableTime.value.isNullOrEmpty())
                return
            if (isDateTimeSelected) {
                val scheduleCfs = viewModel.scheduleSettings.value
                val scheduleEnable = scheduleCfs?.isEnableFlexi(viewModel.selectedTimeZone)
                val isAfterEnableCase1 = scheduleCfs?.isAfterEnable(viewModel.selectedTimeZone)
                val isBeforeEnableCase1 = scheduleCfs?.isBeforeEnable(viewModel.selectedTimeZone)

                // In flexi mode, the error dialog is shown when flexi is off for the time zone, or
                // when the chosen side (after or before) is not open.
                if (!scheduleEnable.getDefault() || (viewModel.flexTimeSelected.value == OrderBody.ScheduleType.FLEX_AFTER && !isAfterEnableCase1.getDefault())
                    || viewModel.flexTimeSelected.value == OrderBody.ScheduleType.FLEX_BEFORE && !isBeforeEnableCase1.getDefault()
                ) {
                    showCanNotOrderFlexi()
                    return
                }
            }
            // All other cases reach payment, passing baseViewModel's isPlaceSchedule flag.
            OrderPaymentFragment.navigate(
                navController,
                R.id.action_bookOrderDetailsFragment_to_bookOrderPaymentFragment,
                baseViewModel.isPlaceSchedule
            )
        }
    }

    /**
     * Disabling also drops a checked flexi choice back to DATE_TIME and unchecks the selector.
     * Enabling does not restore an earlier choice.
     */
    @VisibleForTesting
    internal fun enableFlexible(isEnableFlexi: Boolean) {
        requireView().findViewById<SelectorLayout>(R.id.selector_flexi_order)?.apply {
            isEnabled = isEnableFlexi
            alpha = if (isEnableFlexi) 1f else 0.5f
            isClickable = isEnableFlexi
            if (!isEnableFlexi && getRbSelected()) {
                viewModel.onFlexTimeChanged(OrderBody.ScheduleType.DATE_TIME)
                setRbSelected(false)
            }
        }
    }

    /**
     * Shared by the flexi selector click and by onContinueClicked whenever a flexi order can't be
     * placed.
     */
    private fun showCanNotOrderFlexi() {
        val message = resources.getString(R.string.flexi_error)
        onShowErrorDialog(message)
    }
}
