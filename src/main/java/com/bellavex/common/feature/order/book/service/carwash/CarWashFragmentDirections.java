/*
 * Gives the car wash screen two argument-free NavDirections, one leading to order details and one
 * going straight to payment, each wrapping a single action id from R.
 */
package com.bellavex.common.feature.order.book.service.carwash;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.bellavex.common.R;

public class CarWashFragmentDirections {
  private CarWashFragmentDirections() {
  }

  /**
   * Each call returns a new object, which NavController.navigate accepts to run the action.
   */
  public static NavDirections actionCarWashFragmentToBookOrderDetailsFragment() {
    return new ActionOnlyNavDirections(R.id.action_carWashFragment_to_bookOrderDetailsFragment);
  }

  public static NavDirections actionCarWashFragmentToBookOrderPaymentFragment() {
    return new ActionOnlyNavDirections(R.id.action_carWashFragment_to_bookOrderPaymentFragment);
  }
}
