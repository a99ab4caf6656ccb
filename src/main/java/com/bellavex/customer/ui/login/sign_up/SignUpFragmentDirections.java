/*
 * Provides one static factory for the argument-free navigation action from sign-up to city
 * selection. Each call returns a new ActionOnlyNavDirections.
 */
package com.bellavex.customer.ui.login.sign_up;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.bellavex.customer.R;

public class SignUpFragmentDirections {
  private SignUpFragmentDirections() {
  }

  public static NavDirections actionSignUpFragmentToSelectCityFragment() {
    return new ActionOnlyNavDirections(R.id.action_sign_up_fragment_to_selectCityFragment);
  }
}
