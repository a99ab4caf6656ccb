/*
 * Base for shop view models that hold one shared ShopViewModel.
 */
package com.bellavex.customer.ui.shop

import com.bellavex.common.base.viewmodel.TemplateViewModel

abstract class ShopOrderViewModel : TemplateViewModel() {
    lateinit var shopViewModel: ShopViewModel
}
