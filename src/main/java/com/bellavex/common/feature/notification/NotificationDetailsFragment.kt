/*
 * Shows a notification in a fragment, taking it as a Parcelable argument and filling the views
 * directly from that object. It also asks the view model for the details by id, but the views here
 * are filled from the argument, not from the view model's data. The toolbar pops the navigation
 * back stack. onStart flags the host activity to show its special view.
 */
package com.bellavex.common.feature.notification

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

import com.bellavex.common.R
import com.bellavex.common.base.BaseFragment
import com.bellavex.common.base.TemplateActivity
import com.bellavex.common.extension.getDefault
import com.bellavex.common.extension.gone
import com.bellavex.common.extension.loadImageWithScale
import com.bellavex.common.extension.setOnDelayClickListener
import com.bellavex.common.extension.visible
import com.bellavex.common.feature.order.book.BookOrderActivity
import com.bellavex.common.feature.subscription.SubscriptionActivity
import com.bellavex.common.model.Notification
import com.bellavex.common.model.ReferAction

import kotlinx.android.synthetic.main.fragment_notification_details.*

class NotificationDetailsFragment : BaseFragment<NotificationListViewModel>() {
    override fun getLayoutId() = R.layout.fragment_notification_details

    override fun initView() {
        super.initView()
        // A click anywhere on the toolbar view pops the back stack.
        toolbar?.also {
            it.setOnDelayClickListener {
                navController.popBackStack()
            }
        }

        // Without the Notification argument, nothing is requested and the views keep their layout
        // defaults; a null id is sent as an empty string.
        arguments?.getParcelable<Notification>(
            KEY_NOTIFICATION_DATA,
        )?.also { notification ->
            viewModel.getNotificationDetails(notification.id ?: "")

            // A missing image hides the card; otherwise defaultThumbnail, or an empty string, is
            // loaded through the host activity if it is a TemplateActivity.
            notification.image?.apply {
                image.loadImageWithScale(activity as? TemplateActivity<*>, defaultThumbnail ?: "")
            } ?: run {
                cvImage.gone()
            }
            notification_name_tv?.text = notification.title ?: ""
            body?.html = notification.description ?: ""

            btnOrderNow?.apply {
                // Visibility follows isEnableOrderNow; the layout's label stays unless actionName
                // is non-empty.
                visible(notification.isEnableOrderNow())
                if (!notification.actionName.isNullOrEmpty())
                    text = notification.actionName.getDefault()

                // The OrderNow and Subscription branches call requireActivity, which throws if the
                // fragment is detached when the click arrives.
                setOnDelayClickListener {
                    val referAction = ReferAction.getByValue(notification.referAction)
                    val referValues = notification.referValues
                    when (referAction) {
                        ReferAction.OrderNow -> {
                            BookOrderActivity.startPlaceAnOrder(requireActivity(), notification.referValues, null)
                        }

                        ReferAction.Redirect -> {
                            // Only a non-null, non-empty link is opened, using the button's
                            // context.
                            referValues?.link?.takeIf { it.isNotEmpty() }?.let { link ->
                                try {
                                    context.startActivity(Intent(Intent.ACTION_VIEW).setData(Uri.parse(link)))
                                } catch (e: ActivityNotFoundException) {
                                    // No installed app can open this link.
                                }
                            }
                        }

                        ReferAction.Subscription -> {
                            SubscriptionActivity.startSubscription(requireActivity())
                        }

                        else -> {}
                    }
                }
            }
        }
    }

    // Runs on every start, and only when the host is a TemplateActivity; any other host is left
    // untouched.
    override fun onStart() {
        super.onStart()
        (activity as? TemplateActivity<*>)?.isShowingSpecialView = true
    }

    companion object {
        /**
         * Arguments must hold a Notification parcelable under this key for initView to fill the
         * screen.
         */
        const val KEY_NOTIFICATION_DATA = "notification"
    }
}
