package com.peltalix.www;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.abctest1.www";

  /** Current build type name. */
  public static final String BUILD_TYPE = "release";

  public static final int VERSION_CODE = 1;

  public static final String VERSION_NAME = "0.6.12";

  public static final boolean FEATURE_FLAG = false;

  public static final String BASE_URL = "https://assets.example";
}
