package com.bellavex.common;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "com.bellavex.common";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "staging";

  public static final int VERSION_CODE = 1;

  public static final String VERSION_NAME = "1.0";

  public static final String BASE_ENGAGE = "https://api.service-host.example";

  public static final String BASE_URL = "http://203.0.113.10:5000";

  public static final String CLIENT_ID = "YOUR_CLIENT_ID";

  public static final String CLIENT_SECRET = "YOUR_CLIENT_SECRET";

  public static final String SEGMENT_KEY = "";
}
