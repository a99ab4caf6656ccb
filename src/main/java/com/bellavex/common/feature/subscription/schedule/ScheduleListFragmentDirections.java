/*
 * Exposes one navigation action, toward the date-time selection screen, by wrapping its R.id
 * action in an ActionOnlyNavDirections that carries no arguments.
 */
package com.bellavex.common.feature.subscription.schedule;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.bellavex.common.R;

public class ScheduleListFragmentDirections {
  private ScheduleListFragmentDirections() {
  }

  public static NavDirections actionSetUpFixScheduleFragmentToSelectDateTimeScheduleFragment() {
    return new ActionOnlyNavDirections(R.id.action_setUpFixScheduleFragment_to_selectDateTimeScheduleFragment);
  }
}
