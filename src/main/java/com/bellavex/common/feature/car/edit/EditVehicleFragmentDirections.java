/*
 * Wraps the argument-free navigation action from the edit-vehicle screen to the model-year screen
 * as NavDirections, ready for NavController.navigate.
 */
package com.bellavex.common.feature.car.edit;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.bellavex.common.R;

public class EditVehicleFragmentDirections {
  private EditVehicleFragmentDirections() {
  }

  public static NavDirections actionEditVehicleFragmentToSelectModelYearFragment2() {
    return new ActionOnlyNavDirections(R.id.action_editVehicleFragment_to_selectModelYearFragment2);
  }
}
