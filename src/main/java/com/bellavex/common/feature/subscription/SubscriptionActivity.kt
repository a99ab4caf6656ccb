/*
 * Hosts the subscription screens in one navigation host and picks the first screen from the extras
 * that its companion starters put on the intent. initView registers the view-model observers, then
 * rewrites the navigation graph's start destination; each later setGraph call replaces the earlier
 * one, so the last matching extra decides. Each fragment reports its class simple name to
 * onChangeCartBottomBarStage, which sets the toolbar title, the progress value (0, 50 or 100) and
 * whether the bottom bar shows. The view model's subscription LiveData drives the price text and
 * the continue button. Results from other activities go to the view model or to the current
 * fragment.
 */
package com.bellavex.common.feature.subscription

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.view.Gravity

import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

import com.google.gson.Gson
import com.bellavex.common.R
import com.bellavex.common.base.BaseFragment
import com.bellavex.common.base.TemplateActivity
import com.bellavex.common.customize.dialog.AddVehicleDialog
import com.bellavex.common.customize.dialog.CancelWithReasonDialog
import com.bellavex.common.customize.dialog.ConfirmDialog
import com.bellavex.common.data.preference.IConfigurationPrefs
import com.bellavex.common.extension.copyObject
import com.bellavex.common.extension.firstTextUpperCase
import com.bellavex.common.extension.getDefault
import com.bellavex.common.extension.gone
import com.bellavex.common.extension.setOnDelayClickListener
import com.bellavex.common.extension.visible
import com.bellavex.common.feature.address.AddressActivity
import com.bellavex.common.feature.car.CarActivity
import com.bellavex.common.feature.order.book.IPlaceOrderView
import com.bellavex.common.feature.order.book.IPlaceOrderViewModel
import com.bellavex.common.feature.schedule.ListCarDialogFragment
import com.bellavex.common.feature.subscription.list.ListSubscribedFragment
import com.bellavex.common.feature.subscription.payment.SubscriptionPaymentFragment
import com.bellavex.common.feature.subscription.payment.SubscriptionPaymentHistoryFragment
import com.bellavex.common.feature.subscription.schedule.ScheduleCreateFragment
import com.bellavex.common.feature.subscription.schedule.ScheduleEditFragment
import com.bellavex.common.feature.subscription.schedule.ScheduleFutureFragment
import com.bellavex.common.feature.subscription.schedule.ScheduleListFragment
import com.bellavex.common.feature.subscription.schedule.SelectDateTimeScheduleFragment
import com.bellavex.common.feature.subscription.schedule.SelectServicesFragment
import com.bellavex.common.feature.subscription.schedule.SelectServicesMySubsFragment
import com.bellavex.common.feature.subscription.topups.SubscriptionTopUpDialog
import com.bellavex.common.feature.subscription.topups.TopUpsPayment
import com.bellavex.common.feature.subscription.topups.TopUpsPaymentActivity
import com.bellavex.common.model.Address
import com.bellavex.common.model.Area
import com.bellavex.common.model.BaseOrderData
import com.bellavex.common.model.OrderCalculator
import com.bellavex.common.model.Reason
import com.bellavex.common.model.Subscription
import com.bellavex.common.utils.Utils

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_subscription.*

class SubscriptionActivity : TemplateActivity<SubscriptionViewModel>(), IPlaceOrderView {
    
    
    // Assigned in initView from the NavHostFragment; onBackPressed and every graph change use it,
    // so it must not be touched before initView runs.
    private lateinit var navController: NavController
    
    @Inject
    lateinit var prefs: IConfigurationPrefs
    
    // Kept so that the request-code-113 result in onActivityForResultCallback can dismiss the
    // dialog opened by onTopUpsWithPayment.
    private var topUpsDialog: SubscriptionTopUpDialog? = null
    
    // Holds the last dialog opened by onShowSubscriptionDetails, so that its continue callback and
    // onBackPressed can dismiss it.
    private var detailsDialog: SubscriptionsDetailsDialog? = null
    
    companion object {
        
        /**
         * Extra key read from result intents for request codes 115 and 116, which carry the
         * updated Subscription back to the view model.
         */
        private const val SUBSCRIPTION_DATA = "SUBSCRIPTION_DATA"
        
        private const val KEY_SCHEDULE = "KEY_SCHEDULE"
        
        /**
         * The same key holds a Parcelable Subscription when set by startSubscription and a JSON
         * string when set by startModifyCar; initView reads it with getParcelable in the schedule
         * path and getString in the modify-car path, matching those two starters.
         */
        private const val KEY_SUBSCRIPTION = "KEY_SUBSCRIPTION"
        
        private const val KEY_CAR_SUB = "KEY_CAR_SUB"
        
        private const val KEY_CARS = "KEY_CARS"
        
        private const val KEY_SUBSCRIPTION_ID = "KEY_SUBSCRIPTION_ID"
        
        private const val KEY_SUBS_TYPE_ID = "KEY_SUBS_TYPE_ID"
        
        private const val KEY_SUBSCRIPTION_LIST = "KEY_SUBSCRIPTION_LIST"
        
        private const val KEY_OPEN_HISTORY = "KEY_OPEN_HISTORY"
        
        private const val KEY_IS_FROM_SUCCESS = "KEY_IS_FROM_SUCCESS"
        
        private const val KEY_IS_MODIFY_CAR = "KEY_IS_MODIFY_CAR"
        
        private const val KEY_IS_FROM_RENEW = "KEY_IS_FROM_RENEW"
        
        
        
        
        
        /**
         * Every argument is optional, and initView decides the first screen from which ones are
         * present: a schedule opens date-and-time selection, a subsTypeId opens the subscription
         * fragment, and a subscriptionId opens the detail screen. Null arguments are still put on
         * the intent, so reads in initView find null for those keys. A null activity starts
         * nothing.
         */
        fun startSubscription(activity: Activity?,
                              subscriptionId: String? = null,
                              subscription: Subscription? = null,
                              schedule: Subscription.SubscriptionSchedule? = null,
                              cars: ArrayList<String?>? = null,
                              carSub: Subscription.SubscriptionCar? = null,
                              subsTypeId: String? = null,
                              isFromSuccess: Boolean = false) {
            activity?.apply {
                val intent = Intent(this, SubscriptionActivity::class.java)
                intent.putExtra(KEY_SCHEDULE, schedule)
                intent.putExtra(KEY_SUBSCRIPTION, subscription)
                intent.putExtra(KEY_SUBSCRIPTION_ID, subscriptionId)
                intent.putExtra(KEY_IS_FROM_SUCCESS, isFromSuccess)
                intent.putStringArrayListExtra(KEY_CARS, cars)
                intent.putExtra(KEY_SUBS_TYPE_ID, subsTypeId)
                intent.putExtra(KEY_CAR_SUB, carSub)
                startActivity(intent)
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
            }
        }

        /**
         * Started for a result with request code 115; onActivityForResultCallback takes the
         * Subscription returned under SUBSCRIPTION_DATA and stores it in the view model.
         */
        fun startRenew(activity: Activity?,
                       orderId: String? = null,
                       isOpenToRenew: Boolean = true) {
            activity?.apply {
                val intent = Intent(this, SubscriptionActivity::class.java)
                intent.putExtra(KEY_SUBSCRIPTION_ID, orderId)
                intent.putExtra(KEY_IS_FROM_RENEW, isOpenToRenew)
                activity.startActivityForResult(intent, 115)
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
            }
        }

        /**
         * The subscription is sent as JSON so initView can rebuild its current car list; the
         * result comes back under request code 116.
         */
        fun startModifyCar(activity: Activity?, subscription: Subscription) {
            activity?.apply {
                val intent = Intent(this, SubscriptionActivity::class.java)
                intent.putExtra(KEY_SUBSCRIPTION_ID, subscription.id)
                intent.putExtra(KEY_SUBSCRIPTION, Gson().toJson(subscription))
                intent.putExtra(KEY_IS_MODIFY_CAR, true)
                activity.startActivityForResult(intent, 116)
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
            }
        }

        fun startPaymentHistory(activity: Activity?,
                                orderId: String? = null) {
            activity?.apply {
                val intent = Intent(this, SubscriptionActivity::class.java)
                intent.putExtra(KEY_SUBSCRIPTION_ID, orderId)
                intent.putExtra(KEY_OPEN_HISTORY, true)
                startActivity(intent)
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
            }
        }

        /**
         * Unlike the other starters, this one sets no slide transition.
         */
        fun startListSubscribed(activity: Activity?) {
            activity?.apply {
                val intent = Intent(this, SubscriptionActivity::class.java)
                intent.putExtra(KEY_SUBSCRIPTION_LIST, true)
                startActivity(intent)
            }
        }
    }
    
    override fun getLayoutRes(): Int {
        return R.layout.activity_subscription
    }
    
    // The continue button forwards to whatever BaseFragment is currently shown, so each fragment
    // handles its own step.
    @SuppressLint("WrongConstant")
    override fun initView() {
        super.initView()
        toolbar?.onSpecialClicked {
            onBackPressed()
        }
        clBottom?.findViewById<AppCompatButton>(R.id.btnContinue)?.also { btn ->
            btn.setOnDelayClickListener {
                getCurrentFragment(R.id.navHostFragment)?.let {
                    if (it is BaseFragment<*>) {
                        it.onContinueClicked()
                    }
                }
            }
        }
        // Tapping the line opens the details dialog only when the progress bar reads 50, which
        // onChangeCartBottomBarStage sets on the same stages where the bottom bar is visible; at 0
        // or 100 the tap does nothing.
        v_line?.also {
            it.setOnDelayClickListener {
                progress_bar.apply {
                    if (progress == 50) {
                        onShowSubscriptionDetails()
                    }
                }
            }
        }
        
        // Observers are registered before any graph is set, so values that the graph's first
        // fragment or the preload calls below produce already reach the price and button views.
        initViewModel()
        
        val host = supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        navController = host.navController
        
        // The subscription type id goes to the start fragment under the argument name
        // "KEY_SUB_TYPE_ID", not under the intent key.
        intent?.extras?.getString(KEY_SUBS_TYPE_ID)?.also {
            
            val graph = navController.graph
            graph.setStartDestination(R.id.subscriptionFragment)
            val args = Bundle()
            args.putString("KEY_SUB_TYPE_ID", it)
            navController.setGraph(graph, args)
        }
        
        
        intent?.extras?.getString(KEY_SUBSCRIPTION_ID)?.also { subsId ->
            
            val isOpenFromRenew = intent?.extras?.getBoolean(KEY_IS_FROM_RENEW, false) ?: false
            // Only one of the four branches runs, checked in order: renew, modify car, payment
            // history, then the detail screen. For example, an intent carrying both renew and
            // history flags opens the renew payment screen.
            val isOpenFromUpdateCar = intent?.extras?.getBoolean(KEY_IS_MODIFY_CAR, false) ?: false
            val isOpenPaymentHistory = intent?.extras?.getBoolean(KEY_OPEN_HISTORY, false) ?: false
            
            when {
                isOpenFromRenew -> {
                    // The callback fires once the data is loaded; it sets the payment stage, which
                    // reads openType, so openType is set below before the graph loads, and then
                    // recalculates the order amount.
                    viewModel.getDataForActionOnSubscription(subsId, null) {
                        onChangeCartBottomBarStage(SubscriptionPaymentFragment::class.simpleName.getDefault())
                        viewModel.calculateOrderAmount()
                    }
                    val graph = navController.graph
                    graph.setStartDestination(R.id.subscriptionPaymentFragment)
                    val args = Bundle()
                    viewModel.openType = OpenType.FROM_RENEW
                    args.putBoolean(KEY_IS_FROM_RENEW, true)
                    navController.setGraph(graph, args)
                }
                isOpenFromUpdateCar -> {
                    // An empty or missing JSON string, or one with no cars, yields an empty list,
                    // so the view model always receives a non-null car list here.
                    val currentCars = intent?.extras?.getString(KEY_SUBSCRIPTION)?.let {
                        if (it.isNotEmpty()) {
                            Gson().fromJson(it, Subscription::class.java)?.cars
                        } else {
                            null
                        }
                    } ?: arrayListOf()
                    viewModel.getDataForActionOnSubscription(subsId, currentCars) {
                        onChangeCartBottomBarStage(SubscriptionPaymentFragment::class.simpleName.getDefault())
                        viewModel.calculateOrderAmount()
                    }
                    val graph = navController.graph
                    graph.setStartDestination(R.id.subscriptionPaymentFragment)
                    val args = Bundle()
                    viewModel.openType = OpenType.FROM_MODIFY_CAR
                    args.putBoolean("KEY_IS_FROM_MODIFY_CAR", true)
                    navController.setGraph(graph, args)
                }
                isOpenPaymentHistory -> {
                    viewModel.getSubscriptionDetail(subsId) {
                        onChangeCartBottomBarStage(SubscriptionPaymentHistoryFragment::class.simpleName.getDefault())
                    }
                    val graph = navController.graph
                    graph.setStartDestination(R.id.subscriptionPaymentHistoryFragment)
                    navController.setGraph(graph, Bundle())
                }
                else -> {
                    viewModel.getSubscriptionDetailWithSubInfo(subsId) {
                        onChangeCartBottomBarStage(MySubscriptionDetailFragment::class.simpleName.getDefault())
                    }
                    
                    val graph = navController.graph
                    graph.setStartDestination(R.id.detailSubscriptionFragment)
                    val args = Bundle()
                    // getBoolean with a default never returns null, so this block always runs and
                    // openType becomes FROM_SUCCESS or FROM_NORMAL.
                    intent?.extras?.getBoolean(KEY_IS_FROM_SUCCESS, false)?.also { isFromSuccess ->
                        viewModel.openType = if (isFromSuccess) OpenType.FROM_SUCCESS else OpenType.FROM_NORMAL
                        args.putBoolean(KEY_IS_FROM_SUCCESS, isFromSuccess)
                    }
                    navController.setGraph(graph, args)
                }
            }
        }
        // Runs after the subscription-id block, so if both extras are present this list screen
        // becomes the start destination.
        if (intent?.extras?.getBoolean(KEY_SUBSCRIPTION_LIST) == true) {
            val graph = navController.graph
            graph.setStartDestination(R.id.listSubscribedFragment)
            navController.setGraph(graph, Bundle())
        }
        
        intent?.extras?.getStringArrayList(KEY_CARS)?.also {
            viewModel.setCarIds(it)
        }
        // Checked last, so a schedule extra overrides any start destination chosen above. The car
        // given under KEY_CAR_SUB is attached to the schedule before it is passed to the fragment
        // as "SCHEDULE".
        intent?.extras?.getParcelable<Subscription.SubscriptionSchedule>(KEY_SCHEDULE)
                ?.also { schedule ->
                    intent.extras?.getParcelable<Subscription>(KEY_SUBSCRIPTION)?.also {
                        viewModel.setSubscription(it)
                    }
                    intent.extras?.getParcelable<Subscription.SubscriptionCar>(KEY_CAR_SUB)?.also {
                        schedule.carSub = it
                    }
                    val graph = navController.graph
                    graph.setStartDestination(R.id.selectDateTimeScheduleFragment)
                    val args = Bundle()
                    args.putParcelable("SCHEDULE", schedule)
                    navController.setGraph(graph, args)
                }
    }
    
    override fun initViewModel() {
        super.initViewModel()
        // Every emission, including a null one, re-evaluates the continue button; a null
        // subscription skips the price update and leaves the button disabled.
        viewModel.subscriptionObs.observe(this, Observer { subscription ->
            subscription?.also {
                tvInclVAT?.apply {
                    visible(subscription.vat != null)
                }
                BaseOrderData.setTotalBottomPrice(tv_subtotal, tvBalanceOrigin, it.totalReal,
                        OrderCalculator().apply {
                            // Without a promotion code the struck-through origin price is
                            // totalBeforeDiscount, or 0.0 when it is null. With one it is
                            // totalOriginIncVat multiplied by 20 and divided by 21; for example
                            // "42.0" gives 42.0 × 20 / 21 = 40.0.
                            totalOrigin =
                                    if (subscription.promotionCode.isNullOrEmpty()) (subscription.totalBeforeDiscount
                                            ?: "0.0").toDouble()
                                    else ((subscription.totalOriginIncVat
                                            ?: "0.0").toDouble() * 20).div(21)
                            promoDetails = subscription.promoDetails
                        })
            }
            onChangeContinueStatus(status = isEnableContinueButton())
        })
        // Keeps only the dates whose off flag is set and passes their date values to the view
        // model as the day-off list.
        viewModel.availableDate.observe(this, Observer { dates ->
            viewModel.setDayOff(dates.filter { t ->
                t.off.getDefault()
            }.map { g ->
                g.date.getDefault()
            }.toCollection(ArrayList()))
        })
        viewModel.cancelReasonList.observe(this, Observer { reasonList ->
            showCancelReasonDialog(reasonList)
        })
        
    }
    
    // Continue is enabled only when a subscription is loaded and has at least one car; a null or
    // empty car list disables it.
    override fun isEnableContinueButton(): Boolean {
        viewModel.subscriptionObs.value?.also {
            return it.cars?.isNotEmpty() == true
        }
        return false
    }
    
    // When promoDetails is present, the origin line reads the formatted original price, followed
    // by the promotion description and the applied label in brackets if the description is not
    // empty. The strikethrough covers only the price prefix: for "12.00 (X applied)" only "12.00"
    // is struck. Without promoDetails the line is hidden and its text is left unchanged.
    private fun onOrderAmountChanged(totalReal: String?, totalOrigin: String?,
                                     promoDetails: OrderCalculator.PromotionDetails? = null) {
        val priceWithoutCurrency = Utils.formatPriceWithoutCurrency(totalReal.toString())
        tv_subtotal?.text = priceWithoutCurrency
        tvBalanceOrigin?.apply {
            visible(promoDetails != null)
            val priceOriginWithoutCurrency = Utils.formatPriceWithoutCurrency(totalOrigin.toString())
            if (promoDetails != null) {
                var sType = ""
                sType += promoDetails.getDescription(this@SubscriptionActivity)
                sType = if (sType.isNotEmpty()) "($sType ${getString(R.string.text_applied)})" else sType
                val price = "$priceOriginWithoutCurrency $sType"
                val spannableString = SpannableString(price)
                spannableString.setSpan(StrikethroughSpan(), 0, priceOriginWithoutCurrency.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                text = spannableString
            }
        }
    }
    
    @SuppressLint("WrongConstant")
    fun onTopUpsWithPayment() {
        // Nothing happens while no subscription is loaded. The packages from copyObject have their
        // remaining counts reset to 0 before they are handed to the dialog.
        viewModel.subscriptionObs.value?.also { subscription ->
            topUpsDialog = SubscriptionTopUpDialog(isCharge = true,
                    onClick = {
                        onChargeTopUps(it)
                    })
            
            val packages = subscription.packages?.copyObject(Array<Subscription.SubscriptionService>::class.java)
                    ?: arrayOf()
            packages.onEach { it.tCountRemaining = 0 }
            // The dialog opens only if at least one service it returns is still below its top-up
            // limit; if none is, or the dialog is null, the limit message is shown instead.
            val available = topUpsDialog?.setServices(packages.toCollection(ArrayList()),
                    subscription.topUpsSub ?: arrayListOf(), true,
                    subscription)?.any {
                it.tCountRemaining < it.getTopUpsCountLimit(true)
            } ?: false
            if (!available) {
                onShowSuccessDialog(null, viewModel.subscriptionObs.value?.getLimitTopUpsMessage(this).getDefault(), true)
            } else {
                topUpsDialog?.show(supportFragmentManager, null)
            }
        }
    }
    
    // The local dialog shadows the field, and the continue callback reads the field. This works
    // because the callback only runs on a click, after the field is set on the last line.
    private fun onShowSubscriptionDetails() {
        val btnEnabled = clBottom.findViewById<AppCompatButton>(R.id.btnContinue).isEnabled
        val detailsDialog = SubscriptionsDetailsDialog(btnEnabled, viewModel.subscriptionObs.value, viewModel.openType) {
            this@SubscriptionActivity.detailsDialog?.dismiss()
            getCurrentFragment(R.id.navHostFragment)?.let {
                if (it is BaseFragment<*>) {
                    it.onContinueClicked()
                }
            }
        }
        detailsDialog.isCancelable = true
        detailsDialog.show(supportFragmentManager, null)
        this.detailsDialog = detailsDialog
    }
    
    // The remaining count each service ended with in the dialog becomes the count that is charged.
    private fun onChargeTopUps(services: List<Subscription.SubscriptionService>) {
        services.forEach {
            it.tCount = it.tCountRemaining
        }
        viewModel.subscriptionObs.value?.also {
            val payment = TopUpsPayment().apply {
                id = it.id
                packages = services.toCollection(ArrayList())
                topUpsSub = it.topUpsSub
                paymentMethod = it.paymentMethod
                paymentId = it.paymentId
            }
            // The break leaves only the inner loop, so the id comes from the last car that has an
            // edit schedule. For example, if car A has edit schedule s1 and car B has edit
            // schedule s2, s2 is used. The id stays empty when no schedule is flagged.
            var scheduleId = ""
            it.cars?.forEach { car ->
                car.schedules?.also { schedules ->
                    for (schedule in schedules) {
                        if (schedule.isEditSchedule.getDefault()) {
                            scheduleId = schedule.id.getDefault()
                            break
                        }
                    }
                }
            }
            TopUpsPaymentActivity.startChargeTopUps(this, payment, scheduleId)
        }
    }
    
    // The dialog does not open here; it opens when cancelReasonList emits and its observer calls
    // showCancelReasonDialog.
    fun cancelOrder() {
        viewModel.getListCancelReason()
    }
    
    @SuppressLint("WrongConstant")
    private fun showCancelReasonDialog(reasonCancelList: ArrayList<Reason>?) {
        // The chosen reason is sent to cancelSubscription. Only that call's success callback shows
        // the confirmation, and the activity finishes from that dialog's callback.
        CancelWithReasonDialog(this, getString(R.string.msg_confirm_cancel_subscription), getString(R.string.cancel_subscription),
                reasonList = reasonCancelList ?: arrayListOf()) { reason ->
            viewModel.cancelSubscription(reason) {
                onShowSuccessDialog(null, getString(R.string.msg_cancelled_subscription), isCancelAble = true) {
                    finish()
                }
            }
            viewModel.onBindCarChangedEvent {
                viewModel.removeDisposable()
            }
        }.show()
    }
    
    fun showConfirmDialog(title: String, message: String, onSuccess: () -> Unit) {
        ConfirmDialog(this, message, title) {
            onSuccess()
        }.show()
    }
    
    override fun getParentViewModel(): IPlaceOrderViewModel = viewModel
    
    @SuppressLint("WrongConstant")
    override fun onChangeContinueStatus(status: Boolean) {
        clBottom?.findViewById<AppCompatButton>(R.id.btnContinue)?.apply {
            isEnabled = status
        }
        
    }
    
    // Stages map to 100 (completion), 50 (payment, schedule future, and the schedule list when
    // isActivePlaceSchedule holds) or 0 (all others). The bottom bar shows only at 50, and the
    // progress container hides at 0. For example, ScheduleListFragment with placing active gives
    // 50, so the Next button and the progress bar both show.
    @SuppressLint("WrongConstant")
    override fun onChangeCartBottomBarStage(label: String) {
        toolbar?.visible()
        toolbar?.setTitleColor(ContextCompat.getColor(this, R.color.black))
        val layoutSize = when (label) {
            SubscriptionListFragment::class.simpleName.getDefault() -> {
                toolbar?.setTitle(getString(R.string.text_complete), Gravity.CENTER)
                100
            }
            SubscriptionPaymentFragment::class.simpleName.getDefault() -> {
                // openType values other than FROM_RENEW, including FROM_MODIFY_CAR, use the
                // subscribe-now label.
                when (viewModel.openType) {
                // subscription renew
                    OpenType.FROM_RENEW -> {
                        clBottom?.findViewById<AppCompatButton>(R.id.btnContinue)?.apply {
                            // For a renew, a cancelled subscription gets the cancel-renew label
                            // and any other status gets renew-now.
                            text = getString(if (viewModel.subscriptionObs.value?.getStatus_2() == Subscription.Status.CANCELLED)
                                R.string.txt_cancel_renew else R.string.text_renew_now)
                        }
                    }
                    else -> clBottom?.findViewById<AppCompatButton>(R.id.btnContinue)?.apply {
                        text = getString(R.string.text_subscribe_now)
                    }
                }
                toolbar?.setTitle(getString(R.string.label_payment), Gravity.CENTER)
                50
            }
            
            ScheduleFutureFragment::class.simpleName.getDefault() -> {
                toolbar?.setTitle(getString(R.string.txt_schedule), Gravity.CENTER)
                50
            }
            
            SubscriptionCompleteFragment::class.simpleName.getDefault() -> {
                toolbar?.setTitle(getString(R.string.label_complete), Gravity.CENTER)
                100
            }
            ScheduleEditFragment::class.simpleName.getDefault() -> {
                toolbar?.setTitle(getString(R.string.txt_edit_schedule), Gravity.CENTER)
                0
            }
            ScheduleCreateFragment::class.simpleName.getDefault() -> {
                toolbar?.setTitle(getString(R.string.txt_add_schedule), Gravity.CENTER)
                0
            }
            MySubscriptionDetailFragment::class.simpleName.getDefault() -> {
                // After a successful purchase the detail screen is titled as fixed-schedule setup.
                // Otherwise it shows the subscription name in the accent color, or the generic
                // details title when the name is null or empty.
                if (viewModel.openType == OpenType.FROM_SUCCESS) {
                    toolbar?.setTitle(getString(R.string.text_set_up_fixed_schedule), Gravity.CENTER)
                } else {
                    toolbar?.setTitleColor(ContextCompat.getColor(this, R.color.colorAccent))
                    val title = viewModel.subscriptionObs.value?.name
                    toolbar?.setTitle(if (title.isNullOrEmpty()) getString(R.string.text_details) else title, Gravity.CENTER)
                }
                0
            }
            SubscriptionPaymentHistoryFragment::class.simpleName.getDefault() -> {
                toolbar?.setTitle(getString(R.string.txt_payment_history), Gravity.CENTER)
                0
            }
            ListSubscribedFragment::class.simpleName.getDefault() -> {
                toolbar?.setTitle(getString(R.string.text_my_subscription), Gravity.CENTER)
                0
            }
            
            ScheduleListFragment::class.simpleName.getDefault() -> {
                clBottom?.findViewById<AppCompatButton>(R.id.btnContinue)?.apply {
                    text = getString(R.string.text_next)
                }
                toolbar?.setTitle(getString(R.string.text_set_up_fixed_schedule), Gravity.CENTER)
                if (viewModel.subscriptionObs.value?.isActivePlaceSchedule().getDefault()) 50 else 0
            }
            // class.java.simpleName gives the same string as class.simpleName for these classes,
            // so these labels match like the others.
            SelectDateTimeScheduleFragment::class.java.simpleName.getDefault() -> {
                toolbar?.setTitle(getString(R.string.select_date_and_time), Gravity.CENTER)
                0
            }
            SelectServicesMySubsFragment::class.java.simpleName.getDefault() -> {
                toolbar?.setTitle(getString(R.string.text_select_services).firstTextUpperCase(), Gravity.CENTER)
                0
            }
            SelectServicesFragment::class.java.simpleName.getDefault() -> {
                toolbar?.setTitle(getString(R.string.text_select_services).firstTextUpperCase(), Gravity.CENTER)
                0
            }
            else -> {
                clBottom?.findViewById<AppCompatButton>(R.id.btnContinue)?.apply {
                    text = getString(R.string.txt_subscribe)
                }
                toolbar?.setTitle(getString(R.string.text_subscription_packages), Gravity.CENTER)
                toolbar?.gone()
                0
            }
        }
        progress_bar?.apply {
            progress = layoutSize
        }
        clBottom?.visible(layoutSize == 50)
        progress_bar_container?.visible(layoutSize != 0)
    }
    
    // Code 113 closes the top-up dialog. Code 112 hands the picked address, with its optional
    // area, to the current subscription fragment. Codes 115 and 116 replace the subscription in
    // the view model. Other codes are ignored.
    override fun onActivityForResultCallback(requestCode: Int, data: Intent?) {
        when (requestCode) {
            113 -> {
                topUpsDialog?.dismiss()
            }
            112 -> {
                data?.also {
                    // A result with no address ends the handling for code 112 without notifying
                    // the fragment.
                    val address = it.getParcelableExtra<Address>("address_data") ?: return@also
                    val areaConfig = it.getParcelableExtra<Area>("AREA_DATA")
                    getCurrentFragment(R.id.navHostFragment)?.also { f ->
                        if (f is BaseSubscriptionFragment<*>) {
                            f.onLocationChange(address, areaConfig)
                        }
                    }
                }
            }
            115, 116 -> {
                data?.also { intent ->
                    val newSubscription = intent.getParcelableExtra<Subscription>(SUBSCRIPTION_DATA)
                    newSubscription?.also { viewModel.setSubscription(it) }
                }
            }
        }
    }
    
    // With no unselected cars stored in prefs, the user is offered to add a vehicle and onSuccess
    // is not called. Otherwise the subscription's existing cars are shown as selected and
    // disabled.
    fun onShowSelectCar(subscription: Subscription, onSuccess: ((subscription: Subscription) -> Unit)?) {
        val unSelectedCars = prefs.listCarUnSelected()
        
        if (unSelectedCars.isNullOrEmpty()) {
            AddVehicleDialog {
                CarActivity.startAddNewCar(this)
            }.show(supportFragmentManager, null)
        } else {
            val listCarSpecial = (subscription.cars ?: arrayListOf())
                    .copyObject(Array<Subscription.SubscriptionCar>::class.java).onEach {
                        it.isSelected = true
                        it.isDisable = true
                    }

            ListCarDialogFragment().apply {
                this.subscription = subscription
                this.specialList = listCarSpecial.toCollection(ArrayList())
                // Cars still flagged isDisable are dropped, so subscription.cars is replaced by
                // the copied new selections, each with carId set from its id, before onSuccess
                // runs.
                onCarChanged = { cars ->
                    subscription.cars = ArrayList(cars.filterNot {
                        it.isDisable
                    }.map { car ->
                        car.copyObject(Subscription.SubscriptionCar::class.java)
                    }).apply {
                        forEachIndexed { _, sub ->
                            sub.carId = sub.id
                        }
                    }
                    onSuccess?.invoke(subscription)
                }
            }.show(supportFragmentManager, javaClass.simpleName)
        }
    }
    
    override fun getNavId(): Int? = R.id.navHostFragment
    
    // Set in initView from the intent, then read by the payment stage's button label, the detail
    // stage's title and the details dialog.
    enum class OpenType {
        FROM_NORMAL,
        FROM_SUCCESS,
        FROM_RENEW,
        FROM_MODIFY_CAR
    }
    
    // The details dialog is closed first on every back press; an IllegalStateException from that
    // dismiss is caught so the fragment-specific handling below still runs.
    override fun onBackPressed() {
        try {
            if (detailsDialog?.showsDialog == true)
                detailsDialog?.dismiss()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
        when (val current = getCurrentFragment(R.id.navHostFragment)) {
            is SubscriptionCompleteFragment -> {
                setResult(Activity.RESULT_OK)
                finish()
            }
            is SelectServicesFragment -> {
                // Returns to the date-and-time screen, keeping it on the stack; the pop runs 50 ms
                // later through a Handler on the current thread.
                Handler().postDelayed({
                    navController.popBackStack(R.id.selectDateTimeScheduleFragment, false)
                }, 50)
            }
            is SelectServicesMySubsFragment -> {
                Handler().postDelayed({
                    navController.popBackStack(R.id.selectDateTimeScheduleFragment, false)
                }, 50)
            }
            is SelectDateTimeScheduleFragment -> {
                // Clears the edit flag on the schedule found by the view model, then opens address
                // confirmation with that schedule's address before leaving the screen.
                viewModel.findSchedule()?.also {
                    if (it.isEditSchedule.getDefault()) {
                        it.isEditSchedule = false
                    }
                }
                AddressActivity.startConfirmLocation(current.requireActivity(), current.baseViewModel.findSchedule()?.address)
                super.onBackPressed()
            }
            else -> {
                super.onBackPressed()
            }
        }
    }
    
    // Does nothing unless the view model holds requested schedule data. The given schedule takes
    // the id from the pair's second value and is stored under the id of the pair's first value.
    fun onHandleScheduleChangeData(schedule: Subscription.SubscriptionSchedule) {
        viewModel.requestedScheduleData?.also { pair ->
            schedule.id = pair.second
            viewModel.onScheduleData(pair.first?.id.getDefault(), schedule)
        }
    }
}
