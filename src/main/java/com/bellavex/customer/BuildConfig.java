package com.bellavex.customer;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.example.customerapp";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "staging";
  public static final int VERSION_CODE = 209;
  public static final String VERSION_NAME = "24.1.2";
  public static final String BASE_URL = "http://203.0.113.10:5000";
  public static final String FORCE_UPDATE_QUERY = "force_update_required";
}
