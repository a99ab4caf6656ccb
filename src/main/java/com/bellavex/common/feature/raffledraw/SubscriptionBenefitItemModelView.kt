package com.bellavex.common.feature.raffledraw

import com.bellavex.common.model.Subscription

class SubscriptionBenefitItemModelView(val benefit: Subscription.Benefit? = null) : SubscriptionItemModelView() {
    // A benefit without details is a plain item; one with details heads its detail items
    override fun viewType(): NewSubscriptionInfoAdapter.PackageViewType {
        return if (benefit?.details.isNullOrEmpty()) {
            NewSubscriptionInfoAdapter.PackageViewType.BENEFIT_ITEM_VIEW
        } else {
            NewSubscriptionInfoAdapter.PackageViewType.ADDITION_BENEFIT_HEADER
        }
    }
}
