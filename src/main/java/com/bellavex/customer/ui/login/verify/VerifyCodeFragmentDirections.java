/*
 * Holds one static factory for the argument-free navigation action from code verification to
 * sign-up. A new ActionOnlyNavDirections is returned on every call.
 */
package com.bellavex.customer.ui.login.verify;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.bellavex.customer.R;

public class VerifyCodeFragmentDirections {
  private VerifyCodeFragmentDirections() {
  }

  public static NavDirections actionVerifyCodeFragmentToSignUpFragment() {
    return new ActionOnlyNavDirections(R.id.action_verify_code_fragment_to_sign_up_fragment);
  }
}
