/*
 * Hosts a pager of tab fragments that cannot be swiped, wires the top-bar buttons, and shows a
 * tracking-order banner built from the order the home fragment reports. The pager adapter is
 * created only when a 500 ms view animation ends, so mAdapter is null until then and every
 * fragment lookup goes through it null-safely. Deep-link values and promo codes stored in appPrefs
 * are cleared as they are handled, and each one becomes a page focus, a fragment action delayed by
 * one second, or a new activity. Push-notification data in configurationPrefs is handled once, in
 * initView. While the home page is focused, a handler-posted runnable rebuilds the banner text
 * every 30 seconds, and onDestroy removes it.
 */
package com.bellavex.customer.ui.main

import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.bellavex.common.base.BaseFragment
import com.bellavex.common.customize.dialog.ConfirmDialog
import com.bellavex.common.extension.animateLoop
import com.bellavex.common.extension.bindImage
import com.bellavex.common.extension.gone
import com.bellavex.common.extension.setOnDelayClickListener
import com.bellavex.common.extension.toDateFormat
import com.bellavex.common.extension.visible
import com.bellavex.common.feature.car.CarActivity
import com.bellavex.common.feature.order.BaseOrderViewModel
import com.bellavex.common.feature.order.book.BookOrderActivity
import com.bellavex.common.feature.subscription.SubscriptionActivity
import com.bellavex.common.model.Category
import com.bellavex.common.model.OrderData
import com.bellavex.common.model.Subscription
import com.bellavex.common.model.request.OrderBody
import com.bellavex.common.utils.OrderStatus
import com.bellavex.common.utils.Utils
import com.bellavex.customer.R
import com.bellavex.customer.base.BaseActivity
import com.bellavex.customer.model.DeepLink
import com.bellavex.customer.ui.home.HomeFragment
import com.bellavex.customer.ui.login.LoginActivity
import com.bellavex.customer.ui.order.tracking.TrackingOrderActivity
import com.bellavex.customer.ui.payment.PaymentFragment
import com.bellavex.customer.ui.push.OutAppNotificationActivity
import com.bellavex.customer.ui.subscription.MySubscriptionFragment
import com.bellavex.common.data.preference.IConfigurationPrefs
import com.segment.analytics.Analytics
import kotlinx.android.synthetic.main.activity_main.*
import timber.log.Timber
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * The view model reports login results, language changes, notification counts and login requests
 * through the callbacks set in initViewModel.
 */
class MainActivity : BaseActivity<MainViewModel>() {

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var orderViewModel: BaseOrderViewModel

    @Inject
    lateinit var prefs: IConfigurationPrefs
    /**
     * This stays null until the pager's start-up animation ends, so each caller must tolerate
     * null; isAlreadySubscription, for example, then returns false.
     */
    var mAdapter: MainViewpagerAdapter? = null

    private var menuDialog: MenuDialog? = null
    /**
     * The no-argument Handler uses the looper of the thread that builds the activity, which is the
     * main thread for an Activity.
     */
    private val handler = Handler()
    /**
     * This holds the latest self-rescheduling tick of onChangeTrackingTime; each call removes the
     * old tick before replacing it.
     */
    private var runnable: Runnable? = null
    /**
     * The pager returns to this page after a successful login event; a failed or logged-out event
     * resets it to 0.
     */
    private var mRequestFocusPage = 0

    override fun getNavId(): Int? {
        return R.id.navHostFragment
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_main
    }

    /**
     * The view-model callbacks are set before the pager is built, and pending push data is handled
     * last.
     */
    override fun initView() {
        super.initView()
        initViewModel()
        initViewPager()
        btn_add_car?.setOnDelayClickListener {
            CarActivity.startAddNewCar(this@MainActivity)
        }
        btn_settings?.setOnDelayClickListener {
            // Settings opens the menu through onAuthenticationClickListener rather than calling
            // showMenuDialog directly.
            onAuthenticationClickListener {
                showMenuDialog()
            }
        }
        btn_notification?.setOnDelayClickListener {
            onViewPagerFocus(MainViewpagerAdapter.Type.NOTIFICATIONS)
        }
        // The runner image, the status layout and the arrow all open the tracking screen with an
        // empty categoryId.
        layout_ninja_running?.setOnDelayClickListener {
            TrackingOrderActivity.startTrackingOrders(this, categoryId = "")
        }

        tracking_order_status_layout?.setOnDelayClickListener {
            TrackingOrderActivity.startTrackingOrders(this, categoryId = "")
        }

        arrow_view?.setOnDelayClickListener {
            TrackingOrderActivity.startTrackingOrders(this, categoryId = "")
        }

        // animateLoop cycles the four runner frames on the image.
        img_ninja_running?.animateLoop(
            arrayListOf(
                R.drawable.gif_ninja_1,
                R.drawable.gif_ninja_2,
                R.drawable.gif_ninja_3,
                R.drawable.gif_ninja_4,
            )
        )
        //set data if out app open
        initPushNotification()
    }

    /**
     * Only one dialog is kept. Later calls refresh its customer data before showing it, and the
     * first call builds it with configurationPrefs.
     */
    fun showMenuDialog() {
        menuDialog?.also {
            it.onCustomerChange()
        } ?: apply {
            menuDialog = MenuDialog(this, configurationPrefs)
        }
        menuDialog?.show()
    }

    override fun initViewModel() {
        super.initViewModel()
        // On true, the adapter is notified so its pages rebind, and the pager restores
        // mRequestFocusPage. On false, it goes to page 0. In both cases every fragment gets
        // onLoginChangeStatus, the home tracking list is set to empty, and the open menu is
        // refreshed.
        viewModel.onReceiveEventLogin = {
            if (it) {
                mAdapter?.notifyDataSetChanged()
                viewPager?.currentItem = mRequestFocusPage
            } else {
                viewPager?.currentItem = 0
                mRequestFocusPage = 0
            }
            mAdapter?.fragments?.forEach { el ->
                el.onLoginChangeStatus()
            }
            onTrackingOrderChanged(arrayListOf())
            menuDialog?.onCustomerChange()
        }
        // The badge is hidden for 0 or less, shows the exact count from 1 to 9, and shows "9+"
        // from 10 up, so 12 shows "9+". A null count leaves the badge unchanged.
        viewModel.totalNotification.observe(this, {
            it?.run {
                tv_notification.apply {
                    visible(this@run > 0)
                    text = if (this@run < 10) {
                        this@run.toString()
                    } else {
                        "9+"
                    }
                }
            }
        })
        // The activity is recreated by finishing it and starting a copy of its current intent.
        viewModel.onChangeLanguage = {
            finish()
            startActivity(Intent(intent))
        }

        viewModel.onBindStartLoginCalled {
            startActivity(Intent(this, LoginActivity::class.java))
        }
    }

    /**
     * The animation changes no view property, so the 500 ms only delays the setup in
     * withEndAction.
     */
    private fun initViewPager() {
        viewPager?.apply {
            animate()
                .setDuration(500)
                .withEndAction {
                    // With paging disabled, pages change only through setCurrentItem calls such as
                    // onViewPagerFocus.
                    setPagingEnabled(false)
                    mAdapter = MainViewpagerAdapter(
                        supportFragmentManager,
                        context
                    )
                    adapter = mAdapter
                    // The off-screen limit equals the page count, so no page is destroyed for
                    // being off-screen. The 5 applies only if the adapter were null.
                    offscreenPageLimit = mAdapter?.count ?: 5
                    addOnPageChangeListener(object :
                        ViewPager.OnPageChangeListener {
                        override fun onPageScrollStateChanged(state: Int) {
                        }

                        override fun onPageScrolled(
                            position: Int,
                            positionOffset: Float,
                            positionOffsetPixels: Int
                        ) {
                        }

                        // Selecting any page refreshes the banner. Only the home page gets a
                        // non-null tracking order.
                        override fun onPageSelected(position: Int) {
                            val isHomeFocused =
                                position == MainViewpagerAdapter.Type.HOME.value
                            onUpdateTrackingOrder(isHomeFocused)
                        }
                    })
                    //check deep link
                    checkDeepLink()
                    //check if view pager can't update when user back home die
                    val mFragment =
                        mAdapter?.getItem(MainViewpagerAdapter.Type.HOME.value) as? HomeFragment
                    // If the home fragment's view model is not initialised yet, the adapter is
                    // notified so the pages rebind.
                    if (mFragment?.isViewModelInitialized() == false) {
                        mAdapter?.notifyDataSetChanged()
                    }
                }
                .start()
        }
    }


    /**
     * After the car-list screen, the home fragment gets onActionCarAdded only when
     * listCarUnSelected has exactly one entry. The flag is cleared either way, and the banner is
     * refreshed before super.onResume.
     */
    override fun onResume() {
        //callback from car list
        if (isCallbackSelectCar) {
            //only set car when have 1 car is added and active
            if (configurationPrefs.listCarUnSelected().size == 1) {
                val mFragment =
                    mAdapter?.getItem(MainViewpagerAdapter.Type.HOME.value) as? HomeFragment
                mFragment?.onActionCarAdded()
            }
            isCallbackSelectCar = false
        }
        onUpdateTrackingOrder()
        super.onResume()
    }

    override fun onDestroy() {
        // The pending tick is removed so it cannot run after the activity is destroyed.
        runnable?.let { handler.removeCallbacks(it) }
        super.onDestroy()
    }


    //check if the customer is already subscription or not
    fun isAlreadySubscription(): Boolean {
        // This is false when the adapter is not built yet or the subscriptions page is not a
        // MySubscriptionFragment.
        return (mAdapter?.getItem(MainViewpagerAdapter.Type.SUBSCRIPTIONS.value) as? MySubscriptionFragment)?.isAlreadySubscription()
            ?: false
    }

    /**
     * The default is evaluated at each call from the current page. The order is non-null only when
     * home is focused and HomeFragment returns one. Null shows the add-car button and its label;
     * non-null shows the runner, arrow and status views. All view work is wrapped in
     * runOnUiThread.
     */
    fun onUpdateTrackingOrder(
        isHomeFocused: Boolean = viewPager?.currentItem == MainViewpagerAdapter.Type.HOME.value
    ) {
        runOnUiThread {
            val mTrackingOrder: OrderData? = if (isHomeFocused) {
                (mAdapter?.getItem(MainViewpagerAdapter.Type.HOME.value) as? HomeFragment)?.getTrackingOrderStatus()
            } else
                null


            btn_add_car?.visible(
                mTrackingOrder == null
            )
            tv_add_car?.visible(mTrackingOrder == null)

            layout_ninja_running?.visible(mTrackingOrder != null)
            arrow_view?.visible(mTrackingOrder != null)
            tracking_order_status_layout?.visible(mTrackingOrder != null)
            mTrackingOrder?.run {
                onChangeTrackingTime(isHomeFocused, this)
                // For donate orders, a started bucketStatus gives a red background and red arrow,
                // shows the box-ready button and hides the status text. Otherwise the layout is
                // blue and the status text shows. The box image loads orderImage only if it is a
                // String, and the runner image is hidden.
                if (isDonateOrder) {//if customer selected donate item
                    tracking_order_status_layout?.setBackgroundResource(
                        if (OrderStatus.isStartedOrder(bucketStatus))
                            R.drawable.bg_ninja_status
                        else
                            R.drawable.bg_button_corner_4dp_blue
                    )
                    arrow_view?.setImageDrawable(
                        ContextCompat.getDrawable(
                            this@MainActivity,
                            if (OrderStatus.isStartedOrder(bucketStatus))
                                R.drawable.v_icon_red
                            else
                                R.drawable.v_icon
                        )
                    )
                    img_box?.apply {
                        visible()
                        bindImage(orderImage as? String)
                    }

                    img_ninja_running?.gone()
                    tv_tracking_order_status?.visible(!OrderStatus.isStartedOrder(bucketStatus))
                    btn_box_ready?.apply {
                        visible(OrderStatus.isStartedOrder(bucketStatus))
                        // boxReady receives the order captured at this refresh, not one read when
                        // the button is clicked.
                        setOnDelayClickListener {
                            viewModel.boxReady(this@run)
                        }
                    }
                } else {
                    // Non-donate orders always get the blue style, the status text and the runner,
                    // with the box views gone.
                    tracking_order_status_layout?.setBackgroundResource(
                        R.drawable.bg_button_corner_4dp_blue
                    )
                    arrow_view?.setImageDrawable(
                        ContextCompat.getDrawable(
                            this@MainActivity,
                            R.drawable.v_icon
                        )
                    )
                    img_box?.gone()
                    btn_box_ready?.gone()
                    tv_tracking_order_status?.visible()
                    img_ninja_running?.visible()
                }
            }
        }
    }

    //auto change currently time of order
    //tracking order time
    private fun onChangeTrackingTime(isHomeFocused: Boolean, data: OrderData) {
        // donateStatus is passed to getByValue only for donate orders whose bucketStatus is
        // Confirmed; in every other case null is passed.
        val mStatus = data.bucketStatus
        val mOrderStatus = if (data.isDonateOrder && data.bucketStatus == OrderStatus.Confirmed.value)
            data.donateStatus
        else
            null
        val orderStatus: OrderStatus =
            OrderStatus.getByValue(
                mStatus,
                mOrderStatus
            )
        // Started donate orders show no time. Otherwise the seconds are truncated to minutes.
        // Above 120 minutes, when the status is not Started, the booked time is shown as a date:
        // 9000 s becomes 150 min, which gives "dd MMM yyyy, hh:mm a". At or below that,
        // getDisplayTime is used: 7259 s becomes 120 min, which is not above 120.
        val mTime: String? =
            if (OrderStatus.isStartedOrder(data.bucketStatus) && (data.isDonateOrder))
                null
            else {
                val timeInMin = TimeUnit.SECONDS.toMinutes(data.trackingDurationTime)
                if (timeInMin > 120 && orderStatus != OrderStatus.Started) {
                    data.timeBookOrder.toDateFormat("dd MMM yyyy, hh:mm a")
                } else {
                    OrderData.getDisplayTime(
                        this,
                        timeInMin
                    )
                }
            }
        // The label is the status name plus one suffix. A flex suffix is used when flex time
        // exists and orderStatus is Confirmed; it reads "after" for FLEX_AFTER and "before" for
        // any other type. Otherwise an ETA suffix is added, with a space only in left-to-right
        // layouts, or nothing when mTime is null or empty.
        tv_tracking_order_status?.apply {
            text = StringBuilder(getString(orderStatus.trackingName)).apply {
                append(
                    if (data.flex?.time != null && data.orderStatus == OrderStatus.Confirmed.value)
                        " (${getString(R.string.txt_flexi)} ${
                            getString(if (OrderBody.ScheduleType.getByValue(data.timeBookType) == OrderBody.ScheduleType.FLEX_AFTER) R.string.txt_after else R.string.txt_before)
                        } ${data.flex?.time})"
                    else
                        if (mTime?.isNotEmpty() == true)
                            " (${
                                getString(R.string.text_ETA)
                            }${if (Utils.isLTR(this@MainActivity))
                                " "
                            else
                                ""}$mTime)"
                        else
                            ""
                )
            }.toString()
        }
        // The runnable is rebuilt on every call with the latest `isHomeFocused` and `data`, after
        // any pending tick of the previous one is removed.
        runnable?.let { handler.removeCallbacks(it) }
        // Each tick calls this method again with the same arguments. The tick then re-posts
        // itself, so the loop repeats every 30 s until a later call or onDestroy removes it.
        runnable = Runnable {
            onChangeTrackingTime(isHomeFocused, data)
        }
        runnable?.let {
            handler.removeCallbacks(it)
            // The tick is scheduled only when home is focused, so the loop stops once it sees
            // isHomeFocused false.
            if (isHomeFocused)
                handler.postDelayed(it, 30000)
        }
    }

    //check deep link from subscription options
    private fun goToSubscriptionScreenFromDeepLink(isNotCheckFirstTime:Boolean = false) {
        // Nothing happens without stored subscription params. Subscribers are sent to the
        // subscriptions page, and after one second the params are re-read, passed to the fragment
        // and cleared, so clearing them in between cancels the action. Non-subscribers are sent
        // home. Their params are cleared only when isNotCheckFirstTime is true, as in
        // onSubscriptionChange; the deep-link path keeps them for a later subscription update.
        appPrefs.deepLinkSubscriptionActionParams ?: return
        if (isAlreadySubscription()) {
            onViewPagerFocus(MainViewpagerAdapter.Type.SUBSCRIPTIONS)
            Handler(Looper.getMainLooper()).postDelayed({
                appPrefs.deepLinkSubscriptionActionParams?.let {
                    (mAdapter?.getItem(
                        MainViewpagerAdapter.Type.SUBSCRIPTIONS.value
                    ) as? MySubscriptionFragment)?.actionSubscriptionDeepLink(
                        it
                    )
                    appPrefs.deepLinkSubscriptionActionParams = null
                }
            }, 1000)
        } else {
            onViewPagerFocus(MainViewpagerAdapter.Type.HOME)
            if (isNotCheckFirstTime){
                appPrefs.deepLinkSubscriptionActionParams = null
            }

        }
    }

    /**
     * A CAR_WASH link stays in appPrefs on the initial check and starts a booking only from
     * onNewIntent. Every other link clears deepLink and promoCode before routing, so each link is
     * routed once.
     */
    private fun checkDeepLink(isNewIntent: Boolean = false) {
        appPrefs.deepLink?.let {
            DeepLink.getByValue(it).apply {
                when (this) {
                    DeepLink.CAR_WASH -> {
                        if (isNewIntent)
                            checkStartBookOrder()
                    }
                    else -> {
                        //clear deep link and navigate
                        appPrefs.deepLink = null
                        appPrefs.promoCode = null//clear promo code
                        when (this) {
                            DeepLink.BANNER -> {
                                Timber.e("######${appPrefs.deepLinkParams}")
                                onViewPagerFocus(MainViewpagerAdapter.Type.HOME)
                                // The banner params are read after a one-second delay and cleared
                                // once passed to the home fragment.
                                Handler(Looper.getMainLooper()).postDelayed({
                                    appPrefs.deepLinkParams?.let {
                                        (mAdapter?.getItem(
                                            MainViewpagerAdapter.Type.HOME.value
                                        ) as? HomeFragment)?.actionBanner(it)
                                        appPrefs.deepLinkParams = null
                                    }
                                }, 1000)
                            }
                            DeepLink.SUBSCRIPTION_ACTION -> {
                                Timber.e("######${appPrefs.deepLinkSubscriptionActionParams}")
                               goToSubscriptionScreenFromDeepLink()
                            }
                            DeepLink.FAQS -> {
                                onViewPagerFocus(MainViewpagerAdapter.Type.FAQ)
                            }
                            DeepLink.CONTACT -> {
                                onViewPagerFocus(MainViewpagerAdapter.Type.CONTACT)
                            }
                            DeepLink.PAYMENT -> {
                                onViewPagerFocus(MainViewpagerAdapter.Type.MY_PAYMENT)
                            }
                            DeepLink.ADD_CARD -> {
                                onViewPagerFocus(MainViewpagerAdapter.Type.MY_PAYMENT)
                                // After a one-second delay, the payment page's fragment is asked
                                // to open add-card.
                                Handler(Looper.getMainLooper()).postDelayed({
                                    (mAdapter?.getItem(MainViewpagerAdapter.Type.MY_PAYMENT.value) as? PaymentFragment)?.onAddCardClicked()
                                }, 1000)
                            }
                            DeepLink.MY_ORDERS -> {
                                onViewPagerFocus(MainViewpagerAdapter.Type.MY_ORDER)
                            }
                            DeepLink.MY_RIDES -> {
                                onViewPagerFocus(MainViewpagerAdapter.Type.MY_RIDES)
                            }
                            DeepLink.PROFILE -> {
                                showMenuDialog()
                            }
                            DeepLink.ADD_CAR -> {
                                CarActivity.startAddNewCar(this@MainActivity)
                            }
                            DeepLink.SUBSCRIPTION -> {
                                SubscriptionActivity.startSubscription(this@MainActivity)
                            }
                            else -> {
                                onViewPagerFocus(MainViewpagerAdapter.Type.HOME)
                            }
                        }
                    }
                }

            }
        }
    }

    /**
     * Both deepLink and promoCode are cleared before the type is checked, so a non-car-wash link
     * is discarded here too. The result is true only when a booking screen was started.
     */
    fun checkStartBookOrder(): Boolean {
        val mType = appPrefs.deepLink
        val mPromoCode = appPrefs.promoCode
        appPrefs.deepLink = null
        appPrefs.promoCode = null
        return if (!mType.isNullOrEmpty() && DeepLink.getByValue(mType) == DeepLink.CAR_WASH) {
            val mBookData = OrderData().apply {
                // If no category has the car-wash otType, both category and settings stay null.
                category = prefs.categories?.find { it.otType == Category.Type.CAR_WASH.value }

                settings = category?.settings
                mPromoCode?.let {
                    promotionCode = mPromoCode
                }
            }
            BookOrderActivity.startPlaceAnOrder(
                this,
                mBookData,
                null
            )
            true
        } else {
            false
        }
    }


    //handle event out app notification
    override fun onNewIntent(intent: Intent?) {
        // The menu is dismissed and every fragment is notified before checkDeepLink runs in
        // new-intent mode, which is the only mode that starts a car-wash booking.
        super.onNewIntent(intent)
        menuDialog?.dismiss()
        mAdapter?.fragments?.forEach {
            it.onNewIntentCallback()
        }
        checkDeepLink(true)
    }

    //handle event when out app show history
    private fun initPushNotification() {
        // The stored notification is cleared before it is routed, so it is handled once.
        configurationPrefs.pushNotification?.apply {
            configurationPrefs.pushNotification = null
            onStartSpecialPage(this.referSchema, this.referId)
        }
    }

    /**
     * The home fragment gets null for a null or empty list. Otherwise it gets the
     * highest-topUpDiscount entry from a sorted copy: discounts 5, 20 and 10 give the 20. The
     * stable sort keeps the first of any tied entries.
     */
    fun onSubscriptionChange(subscriptions: ArrayList<Subscription>?) {
        (mAdapter?.getItem(MainViewpagerAdapter.Type.HOME.value) as? HomeFragment)?.apply {
            Timber.e(subscriptions.isNullOrEmpty().toString())
            onSubscriptionChange(
                if (subscriptions.isNullOrEmpty())
                    null
                else {
                    ArrayList<Subscription>().apply {
                        addAll(subscriptions)
                        if (size > 1)
                            sortByDescending {
                                it.topUpDiscount
                            }
                    }[0]
                }
            )
        }
        // A true flag means a non-subscriber's pending subscription params are discarded here.
        goToSubscriptionScreenFromDeepLink(true)
    }

    fun onViewPagerFocus(position: MainViewpagerAdapter.Type, isSmoothScroll: Boolean = false) {
        // The jump is instant unless smooth scrolling is requested.
        viewPager.setCurrentItem(position.value, isSmoothScroll)
    }

    fun hideLoadingProgress() {
        loading_progress?.gone()
    }

    override fun onBackPressed() {
        // A special view pops the current page's navigation stack. Otherwise, back from any page
        // except home goes to home, and back from home uses the default behaviour.
        if (isShowingSpecialView) {
            (mAdapter?.getItem(viewPager.currentItem) as? BaseFragment<*>)?.navController?.popBackStack()
        } else {
            //back to home if view pager was not focus
            if (viewPager == null || viewPager?.currentItem != MainViewpagerAdapter.Type.HOME.value) {
                onViewPagerFocus(MainViewpagerAdapter.Type.HOME)
            } else {
                super.onBackPressed()
            }
        }
    }

    /**
     * The value is forwarded only when it is a String; any other type becomes null.
     */
    override fun onStartSpecialPage(type: String?, value: Any?) {
        OutAppNotificationActivity.notifyDirector(
            this,
            orderViewModel,
            type,
            value as? String
        )
    }

    private fun onTrackingOrderChanged(orders: ArrayList<OrderData>) {
        (mAdapter?.getItem(MainViewpagerAdapter.Type.HOME.value) as? HomeFragment)?.onTrackingOrder(
            orders
        )
    }

    fun logout() {
        // Confirming runs viewModel.logout, and its completion calls onAuthenticationHandler.
        ConfirmDialog(
            this,
            getString(R.string.text_confirm_logout),
            getString(R.string.text_logout),
            confirmTextBackgroundRes = R.drawable.bg_button_red_corner_10,
            onConfirm = {
                viewModel.logout {
                    onAuthenticationHandler()
                }
            }).show()
    }
}
