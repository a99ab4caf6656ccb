/*
 * Receives a push notification tap, sends the user to the matching screen, then finishes at once,
 * so it shows no UI of its own. When the app is visible and an API token is stored, notifyDirector
 * picks the screen from the push type. Otherwise the app restarts from the splash screen.
 */
package com.bellavex.customer.ui.push

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.bellavex.common.base.BaseOutAppActivity
import com.bellavex.common.data.preference.IConfigurationPrefs
import com.bellavex.common.extension.getDefault
import com.bellavex.common.feature.notification.NotificationDetailsActivity
import com.bellavex.common.feature.order.BaseOrderViewModel
import com.bellavex.common.utils.OrderStatus
import com.bellavex.customer.ui.order.details.OrderDetailsActivity
import com.bellavex.customer.ui.order.tracking.TrackingOrderActivity
import com.bellavex.customer.ui.shop.ShopActivity
import com.bellavex.customer.ui.splash.SplashActivity
import javax.inject.Inject

class OutAppNotificationActivity : BaseOutAppActivity() {

    @Inject
    lateinit var viewModel: BaseOrderViewModel

    @Inject
    lateinit var prefs: IConfigurationPrefs

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handlePush()
        finish()
    }

    override fun onVisiblePush(isAppVisibility: Boolean, type: String?, data: String?) {
        if (isAppVisibility && configurationPrefs.hasApiToken()) {
            notifyDirector(this, viewModel, type, data)
        } else {
            // Not logged in or app not visible: restart from the splash screen
            val splashIntent = Intent(this, SplashActivity::class.java)
            splashIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            splashIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            splashIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            startActivity(splashIntent)
        }
        finish()
    }

    companion object {

        /**
         * Sends the user to a screen based on the push type, and other activities can call it too.
         * For "car_servicings" it first fetches the order, then opens order details if the order
         * is completed or cancelled, and tracking otherwise. "shops" opens the shop with data used
         * as the order id. Any other type, including null, opens the generic notification details
         * with the raw data.
         */
        fun notifyDirector(activity: Activity, viewModel: BaseOrderViewModel, type: String?, data: String?) {
            when (type) {
                "car_servicings" -> viewModel.getOrderDetailsById(data.getDefault(), activity !is OutAppNotificationActivity) {
                    if (OrderStatus.isCompletedOrder(it.bucketStatus) || OrderStatus.isCancelledOrder(it.bucketStatus))
                        OrderDetailsActivity.startOrderDetails(activity, data.getDefault())
                    else
                        TrackingOrderActivity.startTrackingOrders(activity, data)
                }

                "shops" -> ShopActivity.startShopping(activity, orderId = data)
                else -> NotificationDetailsActivity.startNotificationDetails(activity, data)
            }
        }
    }

}
