/*
 * Wraps an optional additional car as a list row of type ADDITIONAL_CAR_ITEM for
 * NewSubscriptionInfoAdapter.
 */
package com.bellavex.common.feature.raffledraw

import com.bellavex.common.model.Subscription

class SubscriptionAdditionalCarItemModelView(val additionalCar: Subscription.AdditionalCar? = null) : SubscriptionItemModelView() {
    override fun viewType(): NewSubscriptionInfoAdapter.PackageViewType {
        return NewSubscriptionInfoAdapter.PackageViewType.ADDITIONAL_CAR_ITEM
    }
}
