/*
 * Exposes two navigation actions from date-time selection, one to selectServicesFragment and one
 * to selectServicesMySubsFragment. Each returns an argument-free ActionOnlyNavDirections built
 * from the matching R.id action, and the private constructor keeps the class a static holder.
 */
package com.bellavex.common.feature.subscription.schedule;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.bellavex.common.R;

public class SelectDateTimeScheduleFragmentDirections {
  private SelectDateTimeScheduleFragmentDirections() {
  }

  public static NavDirections actionSelectDateTimeScheduleFragmentToSelectServicesFragment() {
    return new ActionOnlyNavDirections(R.id.action_selectDateTimeScheduleFragment_to_selectServicesFragment);
  }

  public static NavDirections actionSelectDateTimeScheduleFragmentToSelectServicesMySubsFragment() {
    return new ActionOnlyNavDirections(R.id.action_selectDateTimeScheduleFragment_to_selectServicesMySubsFragment);
  }
}
