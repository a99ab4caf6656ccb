/*
 * Describes the navigation action from the tracking screen to the rating-complete screen. The
 * factory method returns an action with no order set, and setOrder can be chained to add one. The
 * navigation framework reads getActionId and getArguments to navigate and fill the destination's
 * Bundle under the key "order", which is the key RatingCompleteFragmentArgs.fromBundle reads.
 */
package com.bellavex.customer.ui.order.tracking;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.bellavex.common.model.OrderData;
import com.bellavex.customer.R;

import java.io.Serializable;
import java.util.HashMap;

public class TrackingOrderFragmentDirections {
  private TrackingOrderFragmentDirections() {
  }

  @NonNull
  public static TrackingFragmentToCompleteRatingFragment trackingFragmentToCompleteRatingFragment(
      ) {
    // Returns a new, independent action on each call, so setting an order on one does not affect
    // another.
    return new TrackingFragmentToCompleteRatingFragment();
  }

  public static class TrackingFragmentToCompleteRatingFragment implements NavDirections {
    /**
     * Empty until setOrder is called; containsKey tells an order that was never set from one
     * explicitly set to null.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private TrackingFragmentToCompleteRatingFragment() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public TrackingFragmentToCompleteRatingFragment setOrder(@Nullable OrderData order) {
      this.arguments.put("order", order);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("order")) {
        OrderData order = (OrderData) arguments.get("order");
        if (Parcelable.class.isAssignableFrom(OrderData.class) || order == null) {
          __result.putParcelable("order", (Parcelable) Parcelable.class.cast(order));
        } else if (Serializable.class.isAssignableFrom(OrderData.class)) {
          __result.putSerializable("order", (Serializable) Serializable.class.cast(order));
        } else {
          throw new UnsupportedOperationException(OrderData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // An order that was never set still writes an "order" entry holding null, so the
        // destination's fromBundle finds the key and reads null.
        __result.putSerializable("order", null);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.tracking_fragment_to_complete_rating_fragment;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public OrderData getOrder() {
      return (OrderData) arguments.get("order");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      TrackingFragmentToCompleteRatingFragment that = (TrackingFragmentToCompleteRatingFragment) object;
      if (arguments.containsKey("order") != that.arguments.containsKey("order")) {
        return false;
      }
      if (getOrder() != null ? !getOrder().equals(that.getOrder()) : that.getOrder() != null) {
        return false;
      }
      // getActionId returns a constant, so this check never separates two instances of this class;
      // equality rests on the order entry.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getOrder() != null ? getOrder().hashCode() : 0);
      // With order hash h and action ID a, the result is 31*(31+h)+a; a null order gives 961+a.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "TrackingFragmentToCompleteRatingFragment(actionId=" + getActionId() + "){"
          + "order=" + getOrder()
          + "}";
    }
  }
}
