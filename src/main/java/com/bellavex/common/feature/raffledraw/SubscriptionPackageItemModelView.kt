/*
 * List item for the subscription info adapter that carries an optional subscription service and
 * reports the package-item view type.
 */
package com.bellavex.common.feature.raffledraw

import com.bellavex.common.model.Subscription

class SubscriptionPackageItemModelView(
    val packages : Subscription.SubscriptionService ? = null
) : SubscriptionItemModelView(){

    override fun viewType(): NewSubscriptionInfoAdapter.PackageViewType =
        NewSubscriptionInfoAdapter.PackageViewType.PACKAGE_ITEM_VIEW

}
