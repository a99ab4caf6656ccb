/*
 * Holds the single navigation action from the schedule screen to the subscription completion
 * screen, returned as an ActionOnlyNavDirections around its R.id action with no arguments.
 */
package com.bellavex.common.feature.subscription.schedule;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.bellavex.common.R;

public class ScheduleFutureFragmentDirections {
  private ScheduleFutureFragmentDirections() {
  }

  public static NavDirections actionScheduleFragmentToSubscriptionCompleteFragment() {
    return new ActionOnlyNavDirections(R.id.action_scheduleFragment_to_subscriptionCompleteFragment);
  }
}
