/*
 * Order details view model that adds nothing to BaseOrderViewModel; it only supplies injected
 * repository, analytics and an optional notification list view model.
 */
package com.bellavex.customer.ui.order.details

import com.bellavex.common.feature.notification.NotificationListViewModel
import com.bellavex.common.feature.order.BaseOrderViewModel
import com.bellavex.common.repository.BookOrderRepository
import com.segment.analytics.Analytics
import javax.inject.Inject

class OrderDetailsViewModel @Inject constructor(
    repository: BookOrderRepository,
    analytics: Analytics,
    notificationListViewModel: NotificationListViewModel? = null
) : BaseOrderViewModel(repository, analytics, notificationListViewModel)
