/*
 * An injectable order-detail view model that inherits all of its behaviour from
 * ShopOrderViewModel.
 */
package com.bellavex.customer.ui.shop.order_detail

import com.bellavex.customer.ui.shop.ShopOrderViewModel

import javax.inject.Inject

class OrderDetailViewModel @Inject constructor(

): ShopOrderViewModel()
