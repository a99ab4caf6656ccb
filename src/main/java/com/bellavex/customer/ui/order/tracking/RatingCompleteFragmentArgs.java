/*
 * Carries the optional OrderData argument of the rating-complete screen for Navigation. fromBundle
 * reads it from an incoming Bundle, toBundle writes it back, and Builder assembles an instance
 * from code. All state lives in one raw HashMap under the key "order", and equality, hashing and
 * toString depend only on that entry.
 */
package com.bellavex.customer.ui.order.tracking;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import com.bellavex.common.model.OrderData;

import java.io.Serializable;
import java.util.HashMap;

public class RatingCompleteFragmentArgs implements NavArgs {
  /**
   * Keyed by argument name; whether the "order" key is present, not only its value, is compared in
   * equals.
   */
  private final HashMap arguments = new HashMap();

  private RatingCompleteFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private RatingCompleteFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static RatingCompleteFragmentArgs fromBundle(@NonNull Bundle bundle) {
    RatingCompleteFragmentArgs __result = new RatingCompleteFragmentArgs();
    // Lets the Bundle load the app's OrderData class when it unmarshals the stored value.
    bundle.setClassLoader(RatingCompleteFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("order")) {
      // Checks the OrderData type itself, not the value; if OrderData implements neither
      // interface, reading any bundle that holds the key throws UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(OrderData.class) || Serializable.class.isAssignableFrom(OrderData.class)) {
        OrderData order = (OrderData)bundle.get("order");
        __result.arguments.put("order", order);
      } else {
        throw new UnsupportedOperationException(OrderData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // A missing key is stored as an explicit null, so getOrder returns null and the key still
      // counts as present in equals.
      __result.arguments.put("order", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public OrderData getOrder() {
    return (OrderData) arguments.get("order");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("order")) {
      OrderData order = (OrderData) arguments.get("order");
      // A null order always takes this branch, whatever OrderData implements, because
      // putParcelable accepts null.
      if (Parcelable.class.isAssignableFrom(OrderData.class) || order == null) {
        __result.putParcelable("order", (Parcelable) Parcelable.class.cast(order));
      } else if (Serializable.class.isAssignableFrom(OrderData.class)) {
        __result.putSerializable("order", (Serializable) Serializable.class.cast(order));
      } else {
        throw new UnsupportedOperationException(OrderData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      __result.putSerializable("order", null);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    RatingCompleteFragmentArgs that = (RatingCompleteFragmentArgs) object;
    if (arguments.containsKey("order") != that.arguments.containsKey("order")) {
      return false;
    }
    // Compares orders with OrderData.equals, so equality follows that class's definition; two null
    // orders are equal.
    if (getOrder() != null ? !getOrder().equals(that.getOrder()) : that.getOrder() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getOrder() != null ? getOrder().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "RatingCompleteFragmentArgs{"
        + "order=" + getOrder()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder() {
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull RatingCompleteFragmentArgs original) {
      // The builder gets its own map, so later setOrder calls do not change the original args.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public RatingCompleteFragmentArgs build() {
      // The constructor copies the map, so the builder can be changed after build without altering
      // args that were already built.
      RatingCompleteFragmentArgs result = new RatingCompleteFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setOrder(@Nullable OrderData order) {
      this.arguments.put("order", order);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public OrderData getOrder() {
      return (OrderData) arguments.get("order");
    }
  }
}
