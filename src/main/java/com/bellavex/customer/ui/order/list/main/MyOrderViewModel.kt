/*
 * View model for the order screen that adds nothing to TemplateViewModel.
 */
package com.bellavex.customer.ui.order.list.main

import com.bellavex.common.base.viewmodel.TemplateViewModel
import javax.inject.Inject

class MyOrderViewModel @Inject constructor() : TemplateViewModel()
