/*
 * Supplies the navigation action from the pickup location screen to the recovery services screen
 * as an NavDirections object that carries no arguments.
 */
package com.bellavex.common.feature.recovery.pickup;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.bellavex.common.R;

public class PickupLocationFragmentDirections {
  private PickupLocationFragmentDirections() {
  }

  public static NavDirections actionPickupLocationFragmentToRecoveryServicesFragment() {
    return new ActionOnlyNavDirections(R.id.action_pickupLocationFragment_to_recoveryServicesFragment);
  }
}
