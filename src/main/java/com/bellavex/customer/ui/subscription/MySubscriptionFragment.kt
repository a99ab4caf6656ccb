/*
 * Customer-app version of the subscribed-subscriptions list. It shows the toolbar, opens details
 * through SubscriptionActivity, and renews a deep-linked subscription by finding it among the
 * adapter's loaded items. It also passes list changes up to the hosting MainActivity.
 */
package com.bellavex.customer.ui.subscription

import com.bellavex.common.customize.MainToolbar
import com.bellavex.common.extension.visible
import com.bellavex.common.feature.subscription.SubscriptionActivity
import com.bellavex.common.feature.subscription.list.ListSubscribedFragment
import com.bellavex.common.feature.subscription.list.MySubscriptionViewModel
import com.bellavex.common.model.Subscription
import com.bellavex.customer.R
import com.bellavex.customer.ui.main.MainActivity

class MySubscriptionFragment: ListSubscribedFragment() {

    override fun initView() {
        super.initView()
        // The view!! call throws if it runs before the view exists, and the ?. skips layouts that
        // have no toolbar.
        view!!.findViewById<MainToolbar>(R.id.toolbar)?.visible()
    }

    /**
     * The initialization check runs first so that the cast of viewModel in hasNoSubscription is
     * not reached too early. A null list counts as no subscription.
     */
    fun isAlreadySubscription() = isViewModelInitialized() && !hasNoSubscription()

    private fun hasNoSubscription() = (viewModel as MySubscriptionViewModel).mySubscriptionObs.value.isNullOrEmpty()

    override fun startDetails(subId: String) {
        SubscriptionActivity.startSubscription(requireActivity(), subId)
    }

    // Opens renewal for the listed subscription matching the deep-linked one, if any
    fun actionSubscriptionDeepLink(subs: Subscription) {
        // Only items already in the adapter are searched, so a deep link that arrives before the
        // list loads opens nothing.
        val subItem = mMySubscriptionAdapter?.mDatas?.firstOrNull { it.id == subs.subId }
        subItem?.let { startRenew(it) }
    }

    /**
     * The as? cast means nothing is forwarded when another activity hosts this fragment.
     */
    override fun onSubscriptionChanged(subscriptions: @JvmSuppressWildcards ArrayList<Subscription>) {
        (activity as? MainActivity)?.onSubscriptionChange(subscriptions)
    }
}
