/*
 * Provides the single navigation action out of the subscription list screen, a NavDirections
 * holding only an action id from R and no arguments; the private constructor blocks instantiation
 * from outside.
 */
package com.bellavex.common.feature.subscription;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.bellavex.common.R;

public class SubscriptionListFragmentDirections {
    private SubscriptionListFragmentDirections(){
    }
    public static NavDirections actionSubscriptionFragmentToSubscriptionPaymentFragment(){
        return new ActionOnlyNavDirections(R.id.action_subscriptionFragment_to_subscriptionPaymentFragment);
    }
}
