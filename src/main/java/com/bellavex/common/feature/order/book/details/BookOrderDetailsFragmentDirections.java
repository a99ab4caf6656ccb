/*
 * Supplies the navigation actions that leave the book-order details screen. Each method wraps one
 * action ID from R in a new ActionOnlyNavDirections, so the result names only the action and
 * carries no argument bundle to the destination screen.
 */
package com.bellavex.common.feature.order.book.details;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.bellavex.common.R;

public class BookOrderDetailsFragmentDirections {
  /**
   * The private constructor keeps this a holder of static methods; nothing creates an instance.
   */
  private BookOrderDetailsFragmentDirections() {
  }

  public static NavDirections actionBookOrderDetailsFragmentToBookOrderPaymentFragment() {
    return new ActionOnlyNavDirections(R.id.action_bookOrderDetailsFragment_to_bookOrderPaymentFragment);
  }

  public static NavDirections actionBookOrderDetailsFragmentToBookOrderCompleteFragment() {
    return new ActionOnlyNavDirections(R.id.action_bookOrderDetailsFragment_to_bookOrderCompleteFragment);
  }

  public static NavDirections actionBookOrderDetailsFragmentToScheduleForLaterFragment() {
    return new ActionOnlyNavDirections(R.id.action_bookOrderDetailsFragment_to_scheduleForLaterFragment);
  }

  public static NavDirections actionBookOrderDetailsFragmentToSetUpFixScheduleFragment() {
    return new ActionOnlyNavDirections(R.id.action_bookOrderDetailsFragment_to_setUpFixScheduleFragment);
  }

  /**
   * Every call builds a new object. The action ID must exist in the navigation graph in use, or
   * navigating with it fails.
   */
  public static NavDirections actionBookOrderDetailsFragmentToSelectDateTimeFragment() {
    return new ActionOnlyNavDirections(R.id.action_bookOrderDetailsFragment_to_selectDateTimeFragment);
  }
}
