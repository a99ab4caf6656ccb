/*
 * Offers the one navigation action from the product detail screen to the payment screen, wrapped
 * as NavDirections with no arguments.
 */
package com.bellavex.customer.ui.shop.product_detail;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.bellavex.customer.R;

public class ProductDetailFragmentDirections {
  private ProductDetailFragmentDirections() {
  }

  public static NavDirections actionProductDetailFragmentToShopPaymentFragment() {
    return new ActionOnlyNavDirections(R.id.action_productDetailFragment_to_shopPaymentFragment);
  }
}
