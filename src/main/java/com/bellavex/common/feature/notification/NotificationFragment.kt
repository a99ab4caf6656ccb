/*
 * Fragment that only inflates the notification layout, with an empty view model and no logic of
 * its own.
 */
package com.bellavex.common.feature.notification

import com.bellavex.common.R
import com.bellavex.common.base.BaseFragment
import com.bellavex.common.base.viewmodel.EmptyViewModel

class NotificationFragment : BaseFragment<EmptyViewModel>() {
    override fun getLayoutId() = R.layout.fragment_notification
}
