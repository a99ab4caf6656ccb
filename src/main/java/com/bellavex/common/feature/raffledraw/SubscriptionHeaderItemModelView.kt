/*
 * Holds a header title for a row that always reports the NORMAL_HEADER view type.
 */
package com.bellavex.common.feature.raffledraw

class SubscriptionHeaderItemModelView(val title: String) : SubscriptionItemModelView() {
    override fun viewType(): NewSubscriptionInfoAdapter.PackageViewType {
        return NewSubscriptionInfoAdapter.PackageViewType.NORMAL_HEADER
    }
}
