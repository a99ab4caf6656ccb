/*
 * Provides two argument-free NavDirections from the maintenance screen, one to order details and
 * one to payment, each wrapping one action id from R.
 */
package com.bellavex.common.feature.order.book.service.maintenance;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.bellavex.common.R;

public class MaintenanceFragmentDirections {
  private MaintenanceFragmentDirections() {
  }

  public static NavDirections actionMaintenanceFragmentToBookOrderDetailsFragment() {
    return new ActionOnlyNavDirections(R.id.action_maintenanceFragment_to_bookOrderDetailsFragment);
  }

  /**
   * This id name lacks the Fragment suffix that the other actions use, and it must match the R
   * field exactly.
   */
  public static NavDirections actionMaintenanceToBookOrderPaymentFragment() {
    return new ActionOnlyNavDirections(R.id.action_maintenance_to_bookOrderPaymentFragment);
  }
}
