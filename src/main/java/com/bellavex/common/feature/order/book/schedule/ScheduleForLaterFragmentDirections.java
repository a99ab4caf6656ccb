/*
 * Supplies one argument-free NavDirections that moves from the schedule-for-later screen to the
 * payment screen, built from a single action id in R.
 */
package com.bellavex.common.feature.order.book.schedule;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.bellavex.common.R;

public class ScheduleForLaterFragmentDirections {
  /**
   * The constructor is private, so the class is never instantiated and only its static method is
   * used.
   */
  private ScheduleForLaterFragmentDirections() {
  }

  public static NavDirections actionScheduleForLaterFragmentToBookOrderPaymentFragment() {
    return new ActionOnlyNavDirections(R.id.action_scheduleForLaterFragment_to_bookOrderPaymentFragment);
  }
}
