/*
 * Supplies the single navigation action from the update-info screen to the city picker, as
 * directions that carry no arguments.
 */
package com.bellavex.common.feature.user_info;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.bellavex.common.R;

public class UpdateInfoFragmentDirections {
  /**
   * Private so the class only serves its static factory method.
   */
  private UpdateInfoFragmentDirections() {
  }

  public static NavDirections actionUpdateInfoFragmentToSelectCityFragment() {
    return new ActionOnlyNavDirections(R.id.action_updateInfoFragment_to_selectCityFragment);
  }
}
