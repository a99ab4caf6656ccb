/*
 * Holds static helpers that return argument-free NavDirections for the two actions leaving the
 * fixed-schedule setup screen: one toward date and time selection and one toward payment.
 */
package com.bellavex.common.feature.order.book.schedule;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.bellavex.common.R;

public class SetupScheduleListFragmentDirections {
  private SetupScheduleListFragmentDirections() {
  }

  /**
   * The action carries no arguments, so the destination gets an empty argument bundle from it.
   */
  public static NavDirections actionSetUpFixScheduleFragmentToSelectDateTimeFragment() {
    return new ActionOnlyNavDirections(R.id.action_setUpFixScheduleFragment_to_selectDateTimeFragment);
  }

  public static NavDirections actionSetUpFixScheduleFragmentToBookOrderPaymentFragment() {
    return new ActionOnlyNavDirections(R.id.action_setUpFixScheduleFragment_to_bookOrderPaymentFragment);
  }
}
