/*
 * Describes the move from the notification list to the details screen. The static method returns
 * an action object and setNotification fills in its argument. The navigation library then calls
 * getActionId and getArguments to perform the move. The argument uses the same "notification" key
 * and the same bundling rules as NotificationDetailsFragmentArgs, so the destination can read it
 * back with fromBundle.
 */
package com.bellavex.common.feature.notification;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.bellavex.common.R;
import com.bellavex.common.model.Notification;

import java.io.Serializable;
import java.util.HashMap;

public class NotificationListFragmentDirections {
  /**
   * Private, because callers use only the static factory method.
   */
  private NotificationListFragmentDirections() {
  }

  /**
   * Returns an action with no notification set; getArguments then writes the key with a null
   * value.
   */
  public static ActionNotificationListFragmentToNotificationDetailsFragment actionNotificationListFragmentToNotificationDetailsFragment(
      ) {
    return new ActionNotificationListFragmentToNotificationDetailsFragment();
  }

  public static class ActionNotificationListFragmentToNotificationDetailsFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionNotificationListFragmentToNotificationDetailsFragment() {
    }

    @SuppressWarnings("unchecked")
    public ActionNotificationListFragmentToNotificationDetailsFragment setNotification(
        Notification notification) {
      // Returns this so the call can be chained onto the factory method.
      this.arguments.put("notification", notification);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("notification")) {
        Notification notification = (Notification) arguments.get("notification");
        // Writes the value as Parcelable when Notification implements Parcelable or the value is
        // null, and otherwise as Serializable.
        if (Parcelable.class.isAssignableFrom(Notification.class) || notification == null) {
          __result.putParcelable("notification", (Parcelable) Parcelable.class.cast(notification));
        } else if (Serializable.class.isAssignableFrom(Notification.class)) {
          __result.putSerializable("notification", (Serializable) Serializable.class.cast(notification));
        } else {
          throw new UnsupportedOperationException(Notification.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // Even without setNotification the key is written with null, so the destination finds a
        // null notification rather than a missing key.
        __result.putSerializable("notification", null);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // The action's resource id from the navigation graph; the navigation controller uses it to
      // choose the destination.
      return R.id.action_NotificationListFragment_to_NotificationDetailsFragment;
    }

    @SuppressWarnings("unchecked")
    public Notification getNotification() {
      return (Notification) arguments.get("notification");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionNotificationListFragmentToNotificationDetailsFragment that = (ActionNotificationListFragmentToNotificationDetailsFragment) object;
      if (arguments.containsKey("notification") != that.arguments.containsKey("notification")) {
        return false;
      }
      if (getNotification() != null ? !getNotification().equals(that.getNotification()) : that.getNotification() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
          return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getNotification() != null ? getNotification().hashCode() : 0);
      // Example: with no notification the hash is 31 * 31 + actionId, that is 961 + actionId.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNotificationListFragmentToNotificationDetailsFragment(actionId=" + getActionId() + "){"
          + "notification=" + getNotification()
          + "}";
    }
  }
}
