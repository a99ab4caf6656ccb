/*
 * Holds the single navigation action from the payment screen to the order detail screen, as
 * NavDirections with no arguments.
 */
package com.bellavex.customer.ui.shop.payment;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.bellavex.customer.R;

public class ShopPaymentFragmentDirections {
  private ShopPaymentFragmentDirections() {
  }

  public static NavDirections actionShopPaymentFragmentToShopOrderDetailFragment() {
    return new ActionOnlyNavDirections(R.id.action_shopPaymentFragment_to_shopOrderDetailFragment);
  }
}
