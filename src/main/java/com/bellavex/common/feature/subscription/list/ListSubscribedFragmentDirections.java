/*
 * Supplies the navigation actions out of the subscribed-list screen. Each static method wraps one
 * R.id action in an ActionOnlyNavDirections, which carries no arguments, ready to hand to a
 * NavController.
 */
package com.bellavex.common.feature.subscription.list;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.bellavex.common.R;

public class ListSubscribedFragmentDirections {
  /**
   * The private constructor keeps this a static holder.
   */
  private ListSubscribedFragmentDirections() {
  }

  public static NavDirections actionListSubscribedFragmentToDetailSubscriptionFragment() {
    return new ActionOnlyNavDirections(R.id.action_listSubscribedFragment_to_detailSubscriptionFragment);
  }

  public static NavDirections actionListSubscribedFragmentToSubscriptionPaymentFragment() {
    return new ActionOnlyNavDirections(R.id.action_listSubscribedFragment_to_subscriptionPaymentFragment);
  }
}
