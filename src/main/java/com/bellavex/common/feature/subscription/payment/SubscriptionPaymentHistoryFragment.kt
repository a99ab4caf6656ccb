/*
 * Shows a subscription's payment history list, an auto-renew toggle and a cancel row, all driven
 * by the subscription held in the shared baseViewModel. initView builds the list adapter first and
 * applies any subscription already present. It then wires the cancel row to the parent activity
 * and observes subscriptionObs, so each later emission is re-applied through onchangeSubscription.
 * The auto-renew toggle sends its change through SubscriptionActivity's view model and writes the
 * returned flag back into the Subscription object.
 */
package com.bellavex.common.feature.subscription.payment

import android.widget.RadioButton
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bellavex.common.R
import com.bellavex.common.base.viewmodel.EmptyViewModel
import com.bellavex.common.extension.getDefault
import com.bellavex.common.extension.isTrue
import com.bellavex.common.extension.setOnDelayClickListener
import com.bellavex.common.extension.visible
import com.bellavex.common.feature.subscription.BaseSubscriptionFragment
import com.bellavex.common.feature.subscription.SubscriptionActivity
import com.bellavex.common.feature.subscription.adapter.SubscriptionPaymentHistoryAdapter
import com.bellavex.common.model.Subscription

class SubscriptionPaymentHistoryFragment : BaseSubscriptionFragment<EmptyViewModel>() {

    /**
     * Stays null until initRV finds rvHistory, and setData calls made before then are skipped
     * through the safe call.
     */
    var subscriptionPaymentHistoryAdapter: SubscriptionPaymentHistoryAdapter? = null

    override fun onResume() {
        // After the base call, the fragment reports its simple class name to the host
        // SubscriptionActivity as the bottom bar stage; a null name falls back through getDefault.
        super.onResume()
        (activity as? SubscriptionActivity)?.onChangeCartBottomBarStage(this::class.simpleName.getDefault())
    }

    override fun getLayoutId(): Int = R.layout.fragment_subscription_payment_history

    override fun initView() {
        super.initView()
        // initRV must run before a subscription is applied, otherwise the adapter is still null
        // and the payment list stays empty.
        initRV()
        baseViewModel.subscriptionObs.value?.let {
            onchangeSubscription(it)

            // The auto-renew card and its note are hidden only for CANCELLED and are set once
            // here, while the cancel row is updated on every change.
            requireView().findViewById<CardView>(R.id.cvAutoRenew).visible(it.getStatus_2() != Subscription.Status.CANCELLED)
            requireView().findViewById<AppCompatTextView>(R.id.txtRenewNote).visible(it.getStatus_2() != Subscription.Status.CANCELLED)
        }

        requireView().findViewById<RelativeLayout>(R.id.rl_cancel_subscription)?.setOnDelayClickListener {
            getParentActivity().cancelOrder()
        }

        initViewModel()

    }

    /**
     * Can run many times, and each run replaces the toggle's click listener so that it captures
     * the newest data object. A null paymentList is treated as an empty list.
     */
    private fun onchangeSubscription(data: Subscription) {
        requireView().findViewById<RelativeLayout>(R.id.rl_cancel_subscription)?.visible(data.getStatus_2() != Subscription.Status.CANCELLED)
        val paymentList = data.paymentList ?: arrayListOf()
        subscriptionPaymentHistoryAdapter?.setData(data.name.getDefault(), paymentList)
        // More than two payments caps the list height. For example, three payments on an 1800 px
        // root view give a 600 px list, while two or fewer wrap content.
        onChangeListHeight(paymentList.size > 2)
        requireView().findViewById<RadioButton>(R.id.swAutoRenew)?.let { swAutoRenew ->
            swAutoRenew.isChecked = data.isAutoRenew.isTrue()
            // Sends the opposite of the current flag: 1 when auto renew is off and 0 when it is
            // on. Both the checked state and data.isAutoRenew change only in the callback, to
            // whatever the returned subscription reports.
            swAutoRenew.setOnDelayClickListener {
                (activity as? SubscriptionActivity)?.viewModel?.setAutoRenew(
                    data.id,
                    if (!data.isAutoRenew.isTrue()) 1 else 0
                ) {
                    swAutoRenew.isChecked = it.isAutoRenew.getDefault().isTrue()
                    data.isAutoRenew = it.isAutoRenew
                }
            }
        }
    }

    private fun initRV() {
        requireView().findViewById<RecyclerView>(R.id.rvHistory)?.let {
            it.isNestedScrollingEnabled = false
            it.layoutManager = LinearLayoutManager(it.context)
            subscriptionPaymentHistoryAdapter = SubscriptionPaymentHistoryAdapter("", arrayListOf())
            it.adapter = subscriptionPaymentHistoryAdapter
        }
    }

    override fun initViewModel() {
        super.initViewModel()
        // Observing with viewLifecycleOwner ties the observer to the view's lifecycle rather than
        // the fragment's, and each emitted subscription is applied to the views.
        baseViewModel.subscriptionObs.observe(viewLifecycleOwner) {
            onchangeSubscription(it)
        }
    }

    private fun onChangeListHeight(isMaxHeight: Boolean) {
        val container = requireView().findViewById<RelativeLayout>(R.id.listHistoryLayout)
        // Posted so that rootView has been measured before its height is read. The existing
        // layoutParams are changed in place, and requestLayout then re-measures the container.
        container?.post {
            container.layoutParams = if (isMaxHeight) {
                container.layoutParams.apply {
                    height = container.rootView.height / 3
                }
            } else {
                container.layoutParams.apply {
                    height = ConstraintLayout.LayoutParams.WRAP_CONTENT
                }
            }
            container.requestLayout()
        }
    }
}
