/*
 * Supplies the navigation actions that lead out of the shop home screen to product detail, payment
 * and special orders. Each static method wraps one action resource id in an
 * ActionOnlyNavDirections, which carries no arguments.
 */
package com.bellavex.customer.ui.shop.home;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.bellavex.customer.R;

public class ShopHomeFragmentDirections {
  /**
   * The private constructor leaves the static methods as the only way to use this class.
   */
  private ShopHomeFragmentDirections() {
  }

  public static NavDirections actionShopHomeFragmentToProductDetailFragment() {
    return new ActionOnlyNavDirections(R.id.action_shopHomeFragment_to_productDetailFragment);
  }

  public static NavDirections actionShopHomeFragmentToShopPaymentFragment() {
    return new ActionOnlyNavDirections(R.id.action_shopHomeFragment_to_shopPaymentFragment);
  }

  public static NavDirections actionShopHomeFragmentToSpecialOrdersFragment() {
    return new ActionOnlyNavDirections(R.id.action_shopHomeFragment_to_specialOrdersFragment);
  }
}
