/*
 * Supplies the navigation actions that lead out of the subscription detail screen. Each method
 * returns a NavDirections holding only an action id from R and no arguments, so the destination
 * receives no data through these objects. The private constructor keeps the class a holder of
 * static methods only.
 */
package com.bellavex.common.feature.subscription;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.bellavex.common.R;

public class MySubscriptionDetailFragmentDirections {
    private  MySubscriptionDetailFragmentDirections(){
    }
    public static NavDirections actionDetailSubscriptionFragmentToSubscriptionPaymentFragment(){
        return new ActionOnlyNavDirections(R.id.action_detailSubscriptionFragment_to_subscriptionPaymentFragment);
    }
    public static NavDirections actionDetailSubscriptionFragmentToSelectDateTimeScheduleFragment(){
        return new ActionOnlyNavDirections(R.id.action_detailSubscriptionFragment_to_selectDateTimeScheduleFragment);
    }
    public static NavDirections actionDetailSubscriptionFragmentToSubscriptionPaymentHistoryFragment(){
        return new ActionOnlyNavDirections(R.id.action_detailSubscriptionFragment_to_subscriptionPaymentHistoryFragment);
    }
}
