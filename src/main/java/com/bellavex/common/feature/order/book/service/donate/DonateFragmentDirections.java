/*
 * Offers one argument-free NavDirections for leaving the donate screen toward order details;
 * unlike the other service screens here, it has no direct payment action.
 */
package com.bellavex.common.feature.order.book.service.donate;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.bellavex.common.R;

public class DonateFragmentDirections {
  private DonateFragmentDirections() {
  }

  public static NavDirections actionDonateFragmentToBookOrderDetailsFragment() {
    return new ActionOnlyNavDirections(R.id.action_donateFragment_to_bookOrderDetailsFragment);
  }
}
