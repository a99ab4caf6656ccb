/*
 * Builds argument-free navigation actions from the login screen to code verification, country
 * selection or sign-up. Each call returns a new ActionOnlyNavDirections that wraps one action id
 * from the app's resources.
 */
package com.bellavex.customer.ui.login.login;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.bellavex.customer.R;

public class LoginFragmentDirections {
  /**
   * The constructor is private, so the class offers only its static factories.
   */
  private LoginFragmentDirections() {
  }

  public static NavDirections actionLoginFragmentToVerifyCodeFragment() {
    return new ActionOnlyNavDirections(R.id.action_login_fragment_to_verify_code_fragment);
  }

  public static NavDirections actionLoginFragmentToSelectCountry() {
    return new ActionOnlyNavDirections(R.id.action_login_fragment_to_select_country);
  }

  public static NavDirections actionLoginFragmentToSignUpFragment() {
    return new ActionOnlyNavDirections(R.id.action_login_fragment_to_sign_up_fragment);
  }
}
