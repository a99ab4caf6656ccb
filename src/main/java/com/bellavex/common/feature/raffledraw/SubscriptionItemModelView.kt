/*
 * Base row model: subclasses override viewType, which otherwise defaults to NORMAL_HEADER.
 */
package com.bellavex.common.feature.raffledraw

open class SubscriptionItemModelView() {
    open fun viewType(): NewSubscriptionInfoAdapter.PackageViewType {
        return NewSubscriptionInfoAdapter.PackageViewType.NORMAL_HEADER
    }
}
