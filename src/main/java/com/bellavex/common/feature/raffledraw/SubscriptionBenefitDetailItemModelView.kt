/*
 * Wraps an optional subscription service as a benefit detail row of type ADDITION_BENEFIT_ITEM for
 * NewSubscriptionInfoAdapter.
 */
package com.bellavex.common.feature.raffledraw

import com.bellavex.common.model.Subscription

class SubscriptionBenefitDetailItemModelView(val benefitDetail: Subscription.SubscriptionService? = null) : SubscriptionItemModelView() {
    override fun viewType(): NewSubscriptionInfoAdapter.PackageViewType {
        return NewSubscriptionInfoAdapter.PackageViewType.ADDITION_BENEFIT_ITEM
    }
}
