/*
 * Exposes the navigation action from model-year selection to the plate-code screen as
 * argument-free NavDirections.
 */
package com.bellavex.common.feature.car.model_year;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.bellavex.common.R;

public class SelectModelYearFragmentDirections {
  private SelectModelYearFragmentDirections() {
  }

  public static NavDirections actionSelectModelYearFragmentToPlateCodeFragment() {
    return new ActionOnlyNavDirections(R.id.action_selectModelYearFragment_to_plateCodeFragment);
  }
}
