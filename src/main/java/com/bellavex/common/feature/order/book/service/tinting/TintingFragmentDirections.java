/*
 * Supplies the tinting screen with two argument-free NavDirections, one leading to order details
 * and one going directly to payment, each built from one action id.
 */
package com.bellavex.common.feature.order.book.service.tinting;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.bellavex.common.R;

public class TintingFragmentDirections {
  private TintingFragmentDirections() {
  }

  /**
   * Returns a fresh object on each call; nothing is cached.
   */
  public static NavDirections actionTintingFragmentToBookOrderDetailsFragment() {
    return new ActionOnlyNavDirections(R.id.action_tintingFragment_to_bookOrderDetailsFragment);
  }

  public static NavDirections actionTintingFragmentToBookOrderPaymentFragment() {
    return new ActionOnlyNavDirections(R.id.action_tintingFragment_to_bookOrderPaymentFragment);
  }
}
