/*
 * Supplies the navigation action from the first tutorial fragment to the second as an
 * argument-free NavDirections object.
 */
package com.bellavex.customer.ui.tutorial;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.bellavex.customer.R;

public class TutorialOneFragmentDirections {
  private TutorialOneFragmentDirections() {
  }

  public static NavDirections actionTutorialFragmentOneToTutorialFragmentTwo() {
    return new ActionOnlyNavDirections(R.id.action_tutorialFragmentOne_to_tutorialFragmentTwo);
  }
}
