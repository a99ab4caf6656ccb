/*
 * Shows one notification's details in an activity. startNotificationDetails packs the notification
 * id as a string extra, and onCheckNewIntent passes that id to the view model. The first item the
 * view model's data then emits fills the image, title, body and action button. The button's click
 * handler dispatches on the notification's refer action: it opens the order screen, opens an
 * external link or opens the subscription screen.
 */
package com.bellavex.common.feature.notification

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

import com.bellavex.common.R
import com.bellavex.common.base.TemplateActivity
import com.bellavex.common.extension.getDefault
import com.bellavex.common.extension.gone
import com.bellavex.common.extension.loadImageWithScale
import com.bellavex.common.extension.setOnDelayClickListener
import com.bellavex.common.extension.visible
import com.bellavex.common.feature.order.book.BookOrderActivity
import com.bellavex.common.feature.subscription.SubscriptionActivity
import com.bellavex.common.model.ReferAction

import kotlinx.android.synthetic.main.fragment_notification_details.*

class NotificationDetailsActivity : TemplateActivity<NotificationListViewModel>() {
    override fun getLayoutRes() = R.layout.fragment_notification_details

    // initViewModel runs before the intent is read, so the data observer is already attached when
    // getNotificationDetails is requested.
    override fun initView() {
        initViewModel()
        onCheckNewIntent(intent)

        toolbar?.onSpecialClicked {
            onBackPressed()
        }
    }

    override fun initViewModel() {
        super.initViewModel()

        // Only the first element of the emitted list is shown; a null or empty list leaves every
        // view as it was.
        viewModel.data.observe(this) {
            if(!it.isNullOrEmpty()){
                val notification = it[0]
                // With an image present, its defaultThumbnail is loaded, or an empty string when
                // that is null; with no image, the whole image card is hidden.
                notification.image?.apply {
                    image.loadImageWithScale(this@NotificationDetailsActivity, defaultThumbnail ?: "")
                } ?: run {
                    cvImage.gone()
                }
                notification_name_tv?.text = notification.title ?: ""
                body?.html = notification.description ?: ""

                // Visibility follows isEnableOrderNow; the label is replaced only when actionName
                // is non-empty, otherwise the layout's own text stays.
                btnOrderNow?.apply {
                    visible(notification.isEnableOrderNow())
                    if (!notification.actionName.isNullOrEmpty())
                        text = notification.actionName.getDefault()

                    // The listener is set again on each emission and acts on the notification
                    // captured from that emission.
                    setOnDelayClickListener {
                        // Any refer action value outside OrderNow, Redirect and Subscription falls
                        // to the empty else branch, so the click does nothing.
                        val referAction = ReferAction.getByValue(notification.referAction)
                        val referValues = notification.referValues
                        when (referAction) {
                            ReferAction.OrderNow -> {
                                BookOrderActivity.startPlaceAnOrder(
                                    this@NotificationDetailsActivity,
                                    notification.referValues,
                                    null
                                )
                            }

                            ReferAction.Redirect -> {
                                // The link opens only when it is non-null and non-empty; context
                                // here is the button's context, and if no app can handle the link
                                // the exception is dropped and the click has no effect.
                                referValues?.link?.takeIf { it.isNotEmpty() }?.let { link ->
                                    try {
                                        context.startActivity(Intent(Intent.ACTION_VIEW).setData(Uri.parse(link)))
                                    } catch (e: ActivityNotFoundException) {
                                    }
                                }
                            }

                            ReferAction.Subscription -> {
                                SubscriptionActivity.startSubscription(this@NotificationDetailsActivity)
                            }

                            else -> {}
                        }
                    }
                }
            }
        }
    }

    // When the intent or the extra is missing, no details are requested and the screen keeps its
    // layout defaults.
    override fun onCheckNewIntent(intent: Intent?) {
        super.onCheckNewIntent(intent)
        intent?.getStringExtra(
            KEY_NOTIFICATION_DATA,
        )?.apply {
            viewModel.getNotificationDetails(this)
        }
    }

    companion object {
        private const val KEY_NOTIFICATION_DATA = "notification"

        /**
         * A null context starts nothing. A null id is still stored as the extra, so getStringExtra
         * later returns null and no request is made.
         */
        fun startNotificationDetails(context: Context?, notificationId: String?) {
            context?.startActivity(
                Intent(
                    context,
                    NotificationDetailsActivity::class.java
                ).apply {
                    putExtra(KEY_NOTIFICATION_DATA, notificationId)
                }
            )
        }
    }
}
