package com.bellavex.common.model;

/**
 * Build settings of the app that hosts the common part. Declared in Java so that Kotlin callers can
 * use both the getter calls and the property forms (applicationID, isFromStaff, type, endPoint).
 */
public interface BaseConfig {

  /**
   * Also names the prefs file and the notification channel id.
   */
  String getApplicationID();

  String getNotificationChannelName();

  /**
   * True in the staff app, false in the customer app.
   */
  boolean isFromStaff();

  /**
   * Path segment of the shared routes: "ninja" for staff, "" for customers.
   */
  String getType();

  /**
   * Base URL of the REST client.
   */
  String getEndPoint();
}
