/*
 * Shows subscription info inside RaffleDrawActivity. It reads the activity view model's
 * subscriptions once, in initView, falling back to an empty list when none has been set. Because
 * it does not observe, values posted later are not seen.
 */
package com.bellavex.common.feature.raffledraw

import com.bellavex.common.R
import com.bellavex.common.base.BaseFragment
import com.bellavex.common.base.viewmodel.EmptyViewModel
import com.bellavex.common.model.Subscription

class SubscriptionInfoFragment : BaseFragment<EmptyViewModel>() {

    private var mSubscriptions: ArrayList<Subscription> = arrayListOf()

    override fun getLayoutId(): Int {
        return R.layout.fragment_raffle_draw_subscription
    }

    override fun initView() {
        super.initView()
        mSubscriptions = ((activity as RaffleDrawActivity).viewModel as RaffleDrawViewModel).subscriptions.value
            ?: arrayListOf()
    }


}
