/*
 * Gives the navigation actions from the special products screen to product detail and to payment.
 * Each is an argument-free ActionOnlyNavDirections built from one action id, and the private
 * constructor leaves only the static methods in use.
 */
package com.bellavex.customer.ui.shop.home;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.bellavex.customer.R;

public class SpecialProductsFragmentDirections {
  private SpecialProductsFragmentDirections() {
  }

  public static NavDirections actionSpecialProductsFragmentToProductDetailFragment() {
    return new ActionOnlyNavDirections(R.id.action_specialProductsFragment_to_productDetailFragment);
  }

  public static NavDirections actionSpecialProductsFragmentToShopPaymentFragment() {
    return new ActionOnlyNavDirections(R.id.action_specialProductsFragment_to_shopPaymentFragment);
  }
}
