package com.bellavex.customer;

/**
 * A convenience class to access generated fields in the android module
 */
public class BR {
  /**
   * Id 0 signals a change to every bindable property at once.
   */
  public static final int _all = 0;

  public static final int selected = 1;
}
