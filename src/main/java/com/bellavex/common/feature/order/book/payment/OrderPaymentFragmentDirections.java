/*
 * Exposes two navigation actions that take no arguments and leave the order payment screen. One
 * leads to order completion and one to scheduling for later, and each is wrapped in a new
 * ActionOnlyNavDirections.
 */
package com.bellavex.common.feature.order.book.payment;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.bellavex.common.R;

public class OrderPaymentFragmentDirections {
  /**
   * The private constructor means the class is used only through its static methods.
   */
  private OrderPaymentFragmentDirections() {
  }

  public static NavDirections actionBookOrderPaymentFragmentToBookOrderCompleteFragment() {
    return new ActionOnlyNavDirections(R.id.action_bookOrderPaymentFragment_to_bookOrderCompleteFragment);
  }

  public static NavDirections actionBookOrderPaymentFragmentToScheduleForLaterFragment() {
    return new ActionOnlyNavDirections(R.id.action_bookOrderPaymentFragment_to_scheduleForLaterFragment);
  }
}
