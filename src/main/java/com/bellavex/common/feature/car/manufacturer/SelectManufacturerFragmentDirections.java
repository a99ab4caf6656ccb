/*
 * Offers the navigation action from manufacturer selection to model-year selection as
 * ActionOnlyNavDirections, which carry an action id but no arguments.
 */
package com.bellavex.common.feature.car.manufacturer;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.bellavex.common.R;

public class SelectManufacturerFragmentDirections {
  private SelectManufacturerFragmentDirections() {
  }

  public static NavDirections actionSelectManufacturerFragmentToSelectModelYearFragment() {
    return new ActionOnlyNavDirections(R.id.action_selectManufacturerFragment_to_selectModelYearFragment);
  }
}
