package com.mirovia.chat;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.mirovia.chat";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 330;
  public static final String VERSION_NAME = "1.0.0";
  public static final boolean LOG_DEBUG = false;
  public static final boolean USE_CANARY = false;
}
