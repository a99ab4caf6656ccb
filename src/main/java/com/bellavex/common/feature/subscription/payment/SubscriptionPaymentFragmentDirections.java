/*
 * Supplies the four navigation actions that leave the subscription payment screen, toward the
 * schedule, completion, car-list and date-time selection screens. Each static method wraps a
 * single R.id action in an argument-free ActionOnlyNavDirections, so any data a target screen
 * needs cannot travel through these objects.
 */
package com.bellavex.common.feature.subscription.payment;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.bellavex.common.R;

public class SubscriptionPaymentFragmentDirections {
  /**
   * The private constructor prevents instances; only the static methods are used.
   */
  private SubscriptionPaymentFragmentDirections() {
  }

  public static NavDirections actionSubscriptionPaymentFragmentToScheduleFragment() {
    return new ActionOnlyNavDirections(R.id.action_subscriptionPaymentFragment_to_scheduleFragment);
  }

  public static NavDirections actionSubscriptionPaymentFragmentToSubscriptionCompleteFragment() {
    return new ActionOnlyNavDirections(R.id.action_subscriptionPaymentFragment_to_subscriptionCompleteFragment);
  }

  public static NavDirections actionSubscriptionPaymentFragmentToScheduleListCarFragment() {
    return new ActionOnlyNavDirections(R.id.action_subscriptionPaymentFragment_to_scheduleListCarFragment);
  }

  public static NavDirections actionSubscriptionPaymentFragmentToSelectDateTimeScheduleFragment() {
    return new ActionOnlyNavDirections(R.id.action_subscriptionPaymentFragment_to_selectDateTimeScheduleFragment);
  }
}
