package com.syritec.syritec;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.syritec.syritec";

  public static final String BUILD_TYPE = "release";

  public static final int VERSION_CODE = 67;

  public static final String VERSION_NAME = "1.7.1";

  public static final String BASE_URL = System.getProperty("syritec.base_url", "https://www.app-backend.example/api/");

  public static final String BASE_SHARE_URL = "https://www.app-backend.example/profile/";

  public static final String API_VERSION = "1.12.0";

  public static final boolean DEBUG_MODE = false;
}
