/*
 * Supplies navigation directions from the prize detail screen. The single method wraps the action
 * id for the subscription payment screen in an ActionOnlyNavDirections, which carries no
 * arguments.
 */
package com.bellavex.common.feature.raffledraw;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.bellavex.common.R;

public class PrizeDetailFragmentDirections {
  private PrizeDetailFragmentDirections() {
  }

  public static NavDirections actionPrizeDetailFragmentToSubscriptionPaymentFragment() {
    return new ActionOnlyNavDirections(R.id.action_prizeDetailFragment_to_subscriptionPaymentFragment);
  }
}
