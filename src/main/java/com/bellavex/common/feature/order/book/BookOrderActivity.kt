/*
 * Hosts the book-an-order flow: a navigation host whose start screen depends on the order's
 * category, with a shared bottom bar, toolbar and continue button driven by the current
 * destination. startPlaceAnOrder launches it with the order data. onCheckIntent reads that data,
 * picks the start destination and loads the order body into the view model. From then on, LiveData
 * observers on cars, services and the calculator keep the bottom totals up to date. Destination
 * changes re-derive the button text, toolbar title and progress. Back presses are routed per
 * fragment.
 */
package com.bellavex.common.feature.order.book

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Parcelable
import android.util.TypedValue
import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.navigation.Navigation
import com.bellavex.common.R
import com.bellavex.common.base.BaseFragment
import com.bellavex.common.customize.MainToolbar
import com.bellavex.common.data.preference.IConfigurationPrefs
import com.bellavex.common.extension.getDefault
import com.bellavex.common.extension.gone
import com.bellavex.common.extension.setOnDelayClickListener
import com.bellavex.common.extension.visible
import com.bellavex.common.feature.address.AddressActivity
import com.bellavex.common.feature.order.BaseOrderActivity
import com.bellavex.common.feature.order.BaseOrderFragment
import com.bellavex.common.feature.order.book.complete.OrderCompleteFragment
import com.bellavex.common.feature.order.book.details.BookOrderDetailsFragment
import com.bellavex.common.feature.order.book.service.carwash.CarWashFragment
import com.bellavex.common.feature.order.book.service.donate.DonateFragment
import com.bellavex.common.feature.order.book.service.maintenance.MaintenanceFragment
import com.bellavex.common.feature.order.book.service.tinting.TintingFragment
import com.bellavex.common.feature.order.details.OrderDetailsBottomSheetDialog
import com.bellavex.common.model.Address
import com.bellavex.common.model.Area
import com.bellavex.common.model.BaseConfig
import com.bellavex.common.model.BaseOrderData
import com.bellavex.common.model.Car
import com.bellavex.common.model.Category
import com.bellavex.common.model.Ninja
import com.bellavex.common.model.Notification
import com.bellavex.common.model.OrderCalculator
import com.bellavex.common.model.OrderData
import com.bellavex.common.model.OrderRequest
import com.bellavex.common.model.Service
import com.bellavex.common.utils.OrderStatus
import javax.inject.Inject

class BookOrderActivity : BaseOrderActivity<OrderViewModel>(), IPlaceOrderView {
    @Inject
    lateinit var baseConfig: BaseConfig

    private var trackingOrder = false
    /**
     * Set only when the launch data is a notification referral; onApplyPromoError then closes the
     * screen instead of clearing the promo code.
     */
    var isFromNotification = false

    override fun isTrackingOrder(): Boolean = trackingOrder

    @Inject
    lateinit var prefs: IConfigurationPrefs

    /**
     * A single lazily built sheet, reused by every onShowOrderDetails call and dismissed in
     * onBackPressed.
     */
    private val dialog by lazy {
        OrderDetailsBottomSheetDialog()
    }

    companion object {
        /**
         * The data passes through the "tracking order" extra and is read back by onCheckIntent.
         * Results come back under request code 555.
         */
        fun startPlaceAnOrder(
            activity: Activity?,
            data: Parcelable?,
            ninja: Ninja?,
            isRenew: Boolean = false
        ) {
            activity?.run {
                // A renewed OrderData has its promo fields cleared on the passed object itself,
                // before it is parcelled, so the old promotion is not carried over.
                if (isRenew && data is OrderData) {
                    data.promotionCode = null
                    data.promoDetails = null
                }
                val intent = Intent(this@run, BookOrderActivity::class.java)
                intent.putExtra("tracking order", data)
                intent.putExtra("ninja", ninja)
                startActivityForResult(intent, 555)
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
            }
        }
    }

    override fun getLayoutRes() = R.layout.activity_book_order

    override fun initView() {
        navController = Navigation.findNavController(this, R.id.navHostFragment)
        findViewById<MainToolbar>(R.id.toolbar)?.onSpecialClicked {
            onBackPressed()
        }
        findViewById<ProgressBar?>(R.id.progress_bar)?.max = 100
        // The delayed click runs the authentication check first, then forwards to whichever
        // fragment is currently shown in the nav host.
        findViewById<AppCompatButton?>(R.id.btnContinue)?.setOnDelayClickListener {
            onAuthenticationClickListener {
                (getCurrentFragment(R.id.navHostFragment) as? BaseFragment<*>)?.onContinueClicked()
            }
        }
        findViewById<RelativeLayout?>(R.id.v_line)?.setOnDelayClickListener {
            onShowOrderDetails()
        }
        findViewById<TextView?>(R.id.tv_reject)?.setOnDelayClickListener {
            viewModel.rejectOrderRequest {
                onShowSuccessDialog(
                    message = "Order request has been cancelled!"
                ) {
                    finish()
                }
            }
        }
        // Order matters: onCheckIntent sets the graph start destination before the destination
        // listener and the observers are attached.
        onCheckIntent()
        onNavControllerChanged()
        initViewModel()
    }

    private fun onCheckIntent() {
        intent?.let {
            // Three launch shapes are handled: a notification referral, a staff order request and
            // a plain OrderData. Any other Parcelable leaves the graph's default start and an
            // unset order body.
            it.getParcelableExtra<Parcelable>("tracking order")?.let { tracking ->
                var category: Category? = null
                if (tracking is Notification.ReferValues) {
                    isFromNotification = true
                    // The referral carries only a numeric otId, matched against the stored
                    // category ids as text. With no match there is nothing to book, so the screen
                    // finishes.
                    category = (prefs.categories?.firstOrNull { category ->
                        category.id == tracking.otId?.toString()
                    })
                    if (category == null) {
                        finish()
                        return
                    }
                    onStartDestination(category.otType, false)
                    viewModel.onResetOrderBody(OrderData().apply {
                        this.category = category
                        settings = category.settings
                        promotionCode = tracking.promotionCode
                    })
                } else {
                    var body: OrderData? = null
                    var categoryType: Int? = null
                    if (tracking is OrderRequest) {
                        viewModel.orderRequestId = tracking.id
                        body = tracking.body
                        categoryType = tracking.getCategoryType().value
                    } else if (tracking is OrderData) {
                        body = tracking
                        categoryType = body.category?.otType
                        viewModel.isCreateOrderFromStaff = body.isCreateOrderFromStaff
                    }
                    body?.run {
                        // Staff always start on the service screen. Otherwise the schedule screen
                        // is chosen only for a schedule order that is neither cancelled nor
                        // completed; a completed schedule order, for example, yields false and
                        // starts at car wash.
                        onStartDestination(
                            categoryType,
                            if (baseConfig.isFromStaff) false else !(OrderStatus.isCancelledOrder(
                                bucketStatus
                            ) || OrderStatus.isCompletedOrder(bucketStatus)) && isScheduleOrder
                        )
                        viewModel.onResetOrderBody(this)
                    }
                }
            }
        }
    }

    private fun onNavControllerChanged() {
        navController.addOnDestinationChangedListener { _, destination, _ ->
            findViewById<AppCompatButton?>(R.id.btnContinue)?.apply {
                // A destination without a label gives the text "null", which matches no step title
                // and falls back to the default button text and the BLANK step.
                text = getNextButtonText(destination.label?.toString())
            }
            onChangeCartBottomBarStage(destination.label.toString())
        }
    }

    private fun onStartDestination(categoryType: Int?, isScheduleOrder: Boolean) {
        // Assigning the edited graph back to the controller makes it navigate to the new start
        // destination.
        val graph = navController.graph
        graph.setStartDestination(
            when (Category.Type.getByValue(categoryType)) {
                Category.Type.TINTING -> {
                    R.id.tintingFragment

                }

                Category.Type.RECOVERY, Category.Type.PAYMENT -> {
                    R.id.bookOrderPaymentFragment
                }

                Category.Type.MAINTENANCE -> {
                    R.id.maintenance
                }

                Category.Type.DONATE -> {
                    // The donate bottom view is filled here, as the start destination is chosen,
                    // so it shows before the first calculator update.
                    setDataBottomViewDonate()
                    R.id.donateFragment
                }

                else -> {
                    // Categories not matched above, car wash included, use this branch.
                    if (isScheduleOrder) R.id.bookOrderDetailsFragment else R.id.carWashFragment

                }
            }
        )
        navController.graph = graph
    }

    fun setDataBottomViewDonate() {
        // The first service describes the donation. On an empty list get(0) throws, runCatching
        // absorbs it, and the views keep their previous text.
        kotlin.runCatching {
            viewModel.services.value?.get(0)?.apply {
                findViewById<AppCompatTextView>(R.id.tvTotal)?.text =
                    serviceName.toString()
                findViewById<AppCompatTextView>(R.id.tvTotal)?.setTextColor(
                    ContextCompat.getColor(
                        this@BookOrderActivity,
                        R.color.black
                    )
                )
                findViewById<AppCompatTextView>(R.id.tvTotal)?.setTextSize(
                    TypedValue.COMPLEX_UNIT_SP, 14F
                )
                // Shown as height x width x length; a missing size gives "null" in each slot.
                findViewById<AppCompatTextView>(R.id.tv_subtotal)?.text =
                    "${size?.height}x${size?.width}x${size?.length}"
                findViewById<AppCompatTextView>(R.id.tv_subtotal)?.setTextSize(
                    TypedValue.COMPLEX_UNIT_SP, 18F
                )
                findViewById<AppCompatTextView>(R.id.tvCurrency)?.text = serviceUnit.toString()
                findViewById<AppCompatTextView>(R.id.tvCurrency)?.setTextColor(
                    ContextCompat.getColor(
                        this@BookOrderActivity,
                        R.color.color_black
                    )
                )
            }
        }
    }

    override fun initViewModel() {
        super.initViewModel()
        viewModel.run {
            cars.observe(this@BookOrderActivity) {
                setBottomCarSize(it)
            }
            // If the services list becomes empty after a user change while another screen is
            // showing, the user is popped back to the category's service-selection fragment.
            services.observe(this@BookOrderActivity) {
                when (category?.otType) {
                    Category.Type.TINTING.value -> {
                        if (it.isNullOrEmpty() && isServicedChanged && getCurrentFragment(R.id.navHostFragment) !is TintingFragment)
                            navController.popBackStack(R.id.tintingFragment, false)
                    }

                    Category.Type.MAINTENANCE.value -> {
                        if (it.isNullOrEmpty() && isServicedChanged && getCurrentFragment(R.id.navHostFragment) !is MaintenanceFragment)
                            navController.popBackStack(R.id.maintenance, false)
                    }

                    Category.Type.DONATE.value -> {
                        // Donation items stay in the list at quantity zero, so emptiness means no
                        // item with a positive quantity rather than an empty list.
                        if (it?.any { donate -> donate.quantity.getDefault() > 0 } != true) {
                            if (isServicedChanged && getCurrentFragment(R.id.navHostFragment) !is DonateFragment)
                                navController.popBackStack(R.id.donateFragment, false)
                        }
                    }

                    else -> {
                        if (it.isNullOrEmpty() && isServicedChanged && getCurrentFragment(R.id.navHostFragment) !is CarWashFragment)
                            navController.popBackStack(R.id.carWashFragment, false)
                    }
                }
                // The bottom bar is hidden whenever there are no services, and always on the
                // maintenance screen.
                findViewById<ConstraintLayout>(R.id.clBottom)?.visible(
                    !(it.isNullOrEmpty() || getCurrentFragment(R.id.navHostFragment) is MaintenanceFragment)
                )
            }
            calculatorObs.observe(this@BookOrderActivity) {
                // A server subtotal above zero means the calculator is complete, so its totalReal
                // is shown as is.
                if (it?.subtotal.getDefault() > 0) {
                    onOrderAmountChanged(it?.totalReal ?: 0.0, it)
                } else {
                    // No calculated subtotal yet: sum the service charges locally and add 5% VAT
                    val subtotal = calculateServices(services.value ?: ArrayList())
                    // Multiplying by 21/20 adds 5%; a local subtotal of 100.0 gives a total of
                    // 105.0 and a VAT amount of 5.0.
                    val total = (subtotal * 21) / 20
                    onOrderAmountChanged(
                        total,
                        OrderCalculator(
                            vat = OrderCalculator.VAT().apply {
                                percent = 5.0
                                amount = total - subtotal
                            }
                        )
                    )
                }
            }
        }
    }

    /**
     * The count only appears for two or more vehicles. Three cars whose first is not a bike read
     * "(3 cars)". The first vehicle decides the bikes or cars wording for the whole list.
     */
    fun setBottomCarSize(it: List<Car>?) {
        if (it.isNullOrEmpty()) {
            findViewById<AppCompatTextView>(R.id.tvCarCount)?.gone()
            return
        } else {
            findViewById<AppCompatTextView>(R.id.tvCarCount)?.visible(it.size > 1)
            kotlin.runCatching {
                findViewById<AppCompatTextView>(R.id.tvCarCount)?.apply {
                    text = "(${it.size} ${
                        if (it[0].isBike(this@BookOrderActivity)) this@BookOrderActivity.getString(
                            R.string.text_bikes
                        ) else context.getString(R.string.text_cars)
                    })"
                }
            }
        }
    }

    /**
     * Services with a subscription are excluded, so only pay-per-use charges make up the local
     * subtotal.
     */
    internal fun calculateServices(services: ArrayList<Service>): Double {
        var total = 0.0
        services.forEach {
            if (it.subscription == null) {
                total += it.serviceCharge?.toDouble().getDefault()
            }
        }
        return total
    }

    override fun onChangeContinueStatus(status: Boolean) {
        findViewById<AppCompatButton>(R.id.btnContinue).isEnabled = status
    }

    fun onShowOrderDetails(
        isFromCompletedOrder: Boolean = false,
        isPlaceSchedule: Boolean = false
    ) {
        // The sheet mirrors the bottom bar: it gets the current enabled state and the text of the
        // continue button, and its action calls the same fragment's onContinueClicked.
        dialog.setData(
            viewModel,
            viewModel.getOrderData(isFromCompletedOrder),
            isFromCompletedOrder,
            findViewById<AppCompatButton?>(R.id.btnContinue)?.isEnabled.getDefault(),
            getNextButtonText(),
            isPlaceSchedule
        ) {
            (getCurrentFragment(R.id.navHostFragment) as? BaseFragment<*>)?.onContinueClicked()
        }
        dialog.isCancelable = true
        if (checkShowBottomSheet()) {
            dialog.show(supportFragmentManager, null)
        }
    }

    /**
     * Labels are compared with localized string resources, so destination labels in the nav graph
     * must use exactly these strings.
     */
    private fun getNextButtonText(label: String? = navController.currentDestination?.label?.toString()): String {
        return getString(when (label) {
            // On payment, staff acting for a customer send the order on instead of confirming it,
            // unless the order was created by staff.
            getString(R.string.label_payment) -> if (baseConfig.isFromStaff && !viewModel.isCreateOrderFromStaff) {
                R.string.text_send_to_customer
            } else {
                R.string.text_confirm_order
            }

            getString(R.string.label_details) -> when {
                viewModel.isDonate -> {
                    R.string.txt_request
                }

                else -> {
                    // A staff member with no existing request id, who is not creating the order on
                    // a customer's behalf, submits a request instead of moving on.
                    if (baseConfig.isFromStaff) if (viewModel.orderRequestId.isNullOrEmpty() && !viewModel.isCreateOrderFromStaff) R.string.submit_request else R.string.text_next
                    else R.string.text_next
                }
            }

            else -> {
                if (baseConfig.isFromStaff) if (viewModel.orderRequestId.isNullOrEmpty() && !viewModel.isCreateOrderFromStaff) R.string.submit_request else R.string.text_next
                else R.string.text_next
            }
        })
    }

    /**
     * Donations show the sheet only away from the donate screen, recovery always does, and every
     * other category needs at least one car selected.
     */
    private fun checkShowBottomSheet() = when (
        Category.Type.getByValue(viewModel.category?.otType)
    ) {

        Category.Type.DONATE -> {
            navController.currentDestination?.id != R.id.donateFragment
        }

        Category.Type.RECOVERY -> true
        else -> !viewModel.cars.value.isNullOrEmpty()
    }

    override fun onChangeCartBottomBarStage(label: String) {
        // The reject link and the toolbar icons are reset on every destination change, then the
        // payment and complete steps turn their own parts back on.
        findViewById<TextView>(R.id.tv_reject)?.gone()
        val step = Step.getByValue(this, label) ?: Step.BLANK
        findViewById<MainToolbar>(R.id.toolbar)?.apply {
            showHideArrow(true)
            hideCrossIcon()
        }
        findViewById<MainToolbar>(R.id.toolbar)?.setTitle(
            when (step) {
                Step.DETAILS -> {
                    if (viewModel.isDonate) {
                        getString(R.string.text_schedule_your_order)
                    } else {
                        getString(step.title)
                    }
                }

                Step.COMPLETE -> {
                    findViewById<MainToolbar>(R.id.toolbar)?.showHideArrow(false)
                    findViewById<MainToolbar>(R.id.toolbar)?.showIconCross()
                    if (viewModel.isDonate || viewModel.isMaintenance) {
                        getString(R.string.txt_order_confirmation)
                    } else {
                        getString(step.title)
                    }
                }

                Step.SCHEDULE -> {
                    if (viewModel.isPlaceSchedule) {
                        // Step.progress is an enum field, so this value is shared by every use of
                        // SCHEDULE until the next change overwrites it.
                        step.progress = 50
                    } else {
                        step.progress = 0
                    }
                    getString(step.title)
                }

                Step.PAYMENT -> {
                    findViewById<TextView>(R.id.tv_reject)?.visible(!viewModel.orderRequestId.isNullOrEmpty())
                    getString(step.title)
                }

                Step.SERVICE -> {
                    // The service step's title is the matching category's name from preferences.
                    // It can be null when no stored category has the order's otType.
                    prefs.categories?.find {
                        it.otType == viewModel.category?.otType
                    }?.otName
                }

                else -> getString(step.title)
            }, 17
        )
        findViewById<ProgressBar>(R.id.progress_bar)?.apply {
            progress = step.progress
            // Steps with zero progress, such as BLANK, SCHEDULE and SELECT_DATE_TIME (unless
            // place-schedule mode sets 50), hide both the progress bar and its line.
            visible(progress > 0)
        }
        findViewById<View?>(R.id.progress_bar_line)?.visible(step.progress > 0)
        findViewById<ConstraintLayout?>(R.id.clBottom)?.visible(
            if (step == Step.SCHEDULE && viewModel.isPlaceSchedule) true
            else
                when {
                    viewModel.category?.otType == Category.Type.RECOVERY.value -> false
                    viewModel.services.value.isNullOrEmpty() ||
                            step == Step.COMPLETE ||
                            step == Step.SELECT_DATE_TIME ||
                            step == Step.SCHEDULE -> false

                    else -> true
                }

        )
    }

    /**
     * Called from the calculator observer with either the server total or the local 5% estimate;
     * vat decides whether the "incl. VAT" hint appears.
     */
    internal fun onOrderAmountChanged(total: Double, vat: OrderCalculator? = null) {
        findViewById<AppCompatTextView?>(R.id.tvInclVAT)?.visible(
            vat?.vat?.amount.getDefault() > 0 && !viewModel.isDonate
        )
        // Donations show quantities, not prices. Continue is enabled only when the summed quantity
        // is positive, so two items at 0 and 3 give 3 and enable it.
        if (viewModel.isDonate) {
            findViewById<AppCompatTextView?>(R.id.tv_quantity)?.visible()
            viewModel.services.value?.let { list ->
                setDataBottomViewDonate()
                var totalQuantity = 0
                list.forEach {
                    totalQuantity += it.quantity.getDefault()
                }
                findViewById<AppCompatTextView?>(R.id.tv_quantity)?.text =
                    getString(R.string.text_quantity_none_space, totalQuantity)
                onChangeContinueStatus(totalQuantity > 0)
                findViewById<ConstraintLayout>(R.id.clBottom)?.visible(true)
            }
        } else {
            BaseOrderData.setTotalBottomPrice(
                findViewById(R.id.tv_subtotal),
                findViewById(R.id.tvBalanceOrigin),
                total.toString(),
                vat
            )
        }
    }

    override fun onApplyPromoError() {
        super.onApplyPromoError()
        // A referral launch exists only to apply its promotion, so a rejected code ends the
        // screen; otherwise the promo code is cleared and the order continues without one.
        if (isFromNotification) {
            finish()
        } else {
            viewModel.onApplyPromoCode(false, null)
        }
    }

    override fun getNavId(): Int? = R.id.navHostFragment

    override fun isEnableContinueButton(): Boolean = true

    override fun getParentViewModel(): IPlaceOrderViewModel = viewModel

    override fun onActivityForResultCallback(requestCode: Int, data: Intent?) {
        // The address comes back under "address_data". The current order fragment is told about
        // the change along with any area passed as "AREA_DATA".
        data?.getParcelableExtra<Address>("address_data")?.let { addressData ->
            viewModel.address = addressData
            (getCurrentFragment(R.id.navHostFragment) as? BaseOrderFragment<*>)?.onLocationChanged(
                data.getParcelableExtra<Area>("AREA_DATA")
            )
        }
    }

    /**
     * Step ties each destination label to a toolbar title and a progress value. progress is
     * mutable and shared process-wide.
     */
    enum class Step(val id: Int, val title: Int, var progress: Int) {
        BLANK(0, R.string.blank, 0),
        SERVICE(1, R.string.label_select_service, 25),
        DETAILS(2, R.string.text_schedule_your_order, 50),
        PAYMENT(3, R.string.label_payment, 75),
        COMPLETE(4, R.string.label_complete, 100),
        SCHEDULE(5, R.string.text_set_up_fixed_schedule, 0),
        SELECT_DATE_TIME(6, R.string.select_date_and_time, 0);

        companion object {
            /**
             * Matching is by localized title text, and the first step in declaration order whose
             * title equals the label wins.
             */
            fun getByValue(context: Context, value: String): Step? {
                values().forEach {
                    if (context.getString(it.title) == value)
                        return it
                }
                return null
            }
        }
    }

    override fun onBackPressed() {
        try {
            // A failing dismissal is caught and printed so the back navigation below still runs.
            if (dialog.showsDialog) dialog.dismiss()
        } catch (ignored: IllegalStateException) {
            ignored.printStackTrace()
        }
        when (getCurrentFragment(R.id.navHostFragment)) {
            is OrderCompleteFragment -> {
                // Leaving from the completion screen reports RESULT_OK to the caller that used
                // request code 555.
                setResult(Activity.RESULT_OK)
                finish()
            }

            is BookOrderDetailsFragment -> {
                if (baseConfig.isFromStaff) {
                    super.onBackPressed()
                } else {
                    // The target is the service-selection fragment for the order's category, the
                    // same one the services observer returns to.
                    val where = when {
                        Category.Type.getByValue(viewModel.category?.otType) == Category.Type.TINTING -> R.id.tintingFragment
                        viewModel.isDonate -> R.id.donateFragment
                        viewModel.isMaintenance -> R.id.maintenance
                        else -> R.id.carWashFragment

                    }
                    // Only when that fragment is on the back stack is location confirmation
                    // opened, with the chosen service slugs; donations send an empty slug list.
                    navController.backStack.firstOrNull { it.destination.id == where }?.let {
                        val servicesArr = ArrayList<String>()
                        viewModel.services.value?.forEach { service ->
                            if (!viewModel.isDonate) {
                                servicesArr.add(service.slug.getDefault())
                            }
                        }
                        AddressActivity.startConfirmLocation(
                            this, viewModel.address, servicesArr, viewModel.category?.id.getDefault()
                        )
                    }
                    // After 500 ms the stack is popped back to the service fragment. If it was
                    // never on the stack the pop fails and the activity finishes.
                    Handler()
                        .postDelayed({
                            if (!navController.popBackStack(where, false)) {
                                finish()
                            }
                        }, 500)
                }
            }

            else -> super.onBackPressed()
        }
    }
}
