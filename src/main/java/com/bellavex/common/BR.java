/*
 * Holds two int constants: _all is 0 and selected is 1.
 */
package com.bellavex.common;

public class BR {
  public static final int _all = 0;

  public static final int selected = 1;
}
