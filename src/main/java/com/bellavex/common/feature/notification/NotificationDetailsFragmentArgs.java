/*
 * Converts the notification details screen's single "notification" argument between its Bundle
 * form and a typed object. fromBundle reads the argument in, toBundle writes it out, and Builder
 * assembles or copies an instance. Each of these works on a HashMap keyed by the argument name.
 * equals checks both whether the key is present and what value it holds, so an absent key and an
 * explicit null are not equal, although they share a hash code.
 */
package com.bellavex.common.feature.notification;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.bellavex.common.model.Notification;

import java.io.Serializable;
import java.util.HashMap;

public class NotificationDetailsFragmentArgs implements NavArgs {
  /**
   * Presence of the key records whether the argument was supplied, separately from its value,
   * which may be null.
   */
  private final HashMap arguments = new HashMap();

  private NotificationDetailsFragmentArgs() {
  }

  private NotificationDetailsFragmentArgs(HashMap argumentsMap) {
    // Copies the entries into this object's own map, so later changes to the source map or builder
    // don't reach it; the Notification objects themselves are shared.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static NotificationDetailsFragmentArgs fromBundle(Bundle bundle) {
    NotificationDetailsFragmentArgs __result = new NotificationDetailsFragmentArgs();
    // Setting the class loader lets the bundle find the Notification class when it unmarshals
    // parcelled content.
    bundle.setClassLoader(NotificationDetailsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("notification")) {
      // The type check runs before the value is read, and throws UnsupportedOperationException if
      // Notification implements neither Parcelable nor Serializable.
      if (!Parcelable.class.isAssignableFrom(Notification.class) && !Serializable.class.isAssignableFrom(Notification.class)) {
        throw new UnsupportedOperationException(Notification.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      Notification notification = (Notification) bundle.get("notification");
      __result.arguments.put("notification", notification);
    } else {
      // A missing key is stored as an explicit null, so args built by fromBundle always contain
      // the key.
      __result.arguments.put("notification", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public Notification getNotification() {
    return (Notification) arguments.get("notification");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("notification")) {
      Notification notification = (Notification) arguments.get("notification");
      // A null value takes the putParcelable branch whatever Notification's type, since null fits
      // either form.
      if (Parcelable.class.isAssignableFrom(Notification.class) || notification == null) {
        __result.putParcelable("notification", (Parcelable) Parcelable.class.cast(notification));
      } else if (Serializable.class.isAssignableFrom(Notification.class)) {
        __result.putSerializable("notification", (Serializable) Serializable.class.cast(notification));
      } else {
        throw new UnsupportedOperationException(Notification.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // Reached only for args built through Builder without setNotification; the key is still
      // written, holding null.
      __result.putSerializable("notification", null);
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
    NotificationDetailsFragmentArgs that = (NotificationDetailsFragmentArgs) object;
    if (arguments.containsKey("notification") != that.arguments.containsKey("notification")) {
      return false;
    }
    // Null-safe comparison in which two null notifications count as equal.
    if (getNotification() != null ? !getNotification().equals(that.getNotification()) : that.getNotification() != null) {
      return false;
    }
        return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starts at 1 and multiplies by 31; a null notification adds 0, so the hash is then 31.
    result = 31 * result + (getNotification() != null ? getNotification().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "NotificationDetailsFragmentArgs{"
        + "notification=" + getNotification()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(NotificationDetailsFragmentArgs original) {
      // Copies the original's map, including whether the key is present, so editing the builder
      // leaves the original unchanged.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder() {
    }

    /**
     * The private constructor copies this map, so the builder can keep being changed and reused
     * after build.
     */
    public NotificationDetailsFragmentArgs build() {
      NotificationDetailsFragmentArgs result = new NotificationDetailsFragmentArgs(arguments);
      return result;
    }

    public Builder setNotification(Notification notification) {
      this.arguments.put("notification", notification);
      return this;
    }

    @SuppressWarnings("unchecked")
    public Notification getNotification() {
      return (Notification) arguments.get("notification");
    }
  }
}
