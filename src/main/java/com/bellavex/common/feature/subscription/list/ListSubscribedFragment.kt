/*
 * Shows the user's subscriptions in a vertical list, hides the toolbar and lets the user start
 * another subscription from a card. initView builds the adapter before initViewModel registers the
 * observer. Each emission from mySubscriptionObs replaces the adapter's rows, stores in prefs
 * whether any subscription exists, then calls the onSubscriptionChanged hook. The list is
 * requested in initViewModel and again on every onResume. Row taps lead to details through the
 * host activity's view model, and action taps go through startRenew, which branches on the
 * subscription's status.
 */
package com.bellavex.common.feature.subscription.list

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bellavex.common.R
import com.bellavex.common.base.BaseFragment
import com.bellavex.common.customize.MainToolbar
import com.bellavex.common.extension.gone
import com.bellavex.common.extension.setOnDelayClickListener
import com.bellavex.common.feature.subscription.ConfirmRenewDialog
import com.bellavex.common.feature.subscription.RenewConfirmCallback
import com.bellavex.common.feature.subscription.SubscriptionActivity
import com.bellavex.common.feature.subscription.SubscriptionViewModel
import com.bellavex.common.model.Subscription

open class ListSubscribedFragment : BaseFragment<MySubscriptionViewModel>() {

    protected var mMySubscriptionAdapter: MySubscriptionAdapter? = null

    override fun getLayoutId(): Int = R.layout.fragment_my_subscription

    override fun initView() {
        super.initView()
        requireView().findViewById<MainToolbar?>(R.id.toolbar)?.gone()
        requireView().findViewById<CardView?>(R.id.cv_another_subscription)?.setOnDelayClickListener {
            SubscriptionActivity.startSubscription(requireActivity())
        }
        // Must run before initViewModel, because the observer reaches the adapter only through
        // mMySubscriptionAdapter?.let and would skip the update silently while it is still null.
        iniRecv()
        initViewModel()
    }

    private fun iniRecv() {
        requireView().findViewById<RecyclerView?>(R.id.rv_subscription_complete)?.apply {
            layoutManager =
                LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            // The two lambdas receive the bound Subscription: a row tap goes to startDetails with
            // its id, and an action tap goes to startRenew.
            mMySubscriptionAdapter = MySubscriptionAdapter(
                arrayListOf(),
                { startDetails(it.id) },
                { startRenew(it) }
            )
            adapter = mMySubscriptionAdapter
        }
    }

    protected fun startRenew(subscription: Subscription) {
        // Does nothing when the fragment has no context.
        context?.let { context ->
            when (subscription.getStatus_2()) {
                // LOW_BALANCE asks first: the dialog text combines the remaining-service text and
                // the name, and its two buttons lead either to the renew screen or to this
                // subscription's payment history.
                Subscription.Status.LOW_BALANCE -> {

                    val serviceRemain =
                        subscription.getServiceRemainForConfirmRenewText(context)
                    val message = context.getString(
                        R.string.msg_confirm_renew,
                        serviceRemain,
                        subscription.name
                    )
                    val renewCallback = object : RenewConfirmCallback {
                        override fun onRenewNow() {
                            openRenewScreen(subscription.id)
                        }

                        override fun onSetAutoRenew() {
                            SubscriptionActivity.startPaymentHistory(requireActivity(), subscription.id)
                        }
                    }
                    ConfirmRenewDialog(context, message, renewCallback).show()
                }

                Subscription.Status.CANCELLED -> {
                    // The completion lambda is empty, so this fragment takes no step of its own
                    // when reactivation finishes.
                    viewModel.reactivate(subscription) { }
                }

                else -> {
                    // Every other status, FULLY_CONSUME and INACTIVE among them, opens the renew
                    // screen directly with no dialog.
                    openRenewScreen(subscription.id)
                }
            }

        }
    }

    private fun openRenewScreen(subId: String? = null) {
        SubscriptionActivity.startRenew(requireActivity(), subId, true)
    }

    open fun startDetails(subId: String) {
        (activity as? SubscriptionActivity)?.viewModel?.getSubscriptionDetailWithSubInfo(subId) {
            navController.navigate(R.id.action_listSubscribedFragment_to_detailSubscriptionFragment)
        }
    }

    override fun initViewModel() {
        super.initViewModel()
        viewModel.mySubscriptionObs.observe(viewLifecycleOwner) { subscriptions ->
            val isAlreadySubscribed = subscriptions.isNullOrEmpty().not()
            prefs.isAlreadySubscribed = isAlreadySubscribed
            mMySubscriptionAdapter?.let { adapter ->
                // 1. clear all old data
                adapter.mDatas.clear()
                // 2. addAll new data
                adapter.mDatas.addAll(subscriptions)
                // 3. notify data to update UI
                adapter.notifyDataSetChanged()
            }
            // Runs after the adapter has been refreshed, so an override sees the same data that is
            // on screen.
            onSubscriptionChanged(subscriptions)
        }
        viewModel.getMySubscriptions()
    }

    open fun onSubscriptionChanged(subscriptions: ArrayList<Subscription>) {

    }

    override fun onResume() {
        super.onResume()
        // Reloads each time the fragment resumes, for example after coming back from the renew or
        // payment-history screens opened by startRenew.
        viewModel.getMySubscriptions()
        (activity as? SubscriptionActivity)?.onChangeCartBottomBarStage(this::class.java.simpleName)
    }
}
