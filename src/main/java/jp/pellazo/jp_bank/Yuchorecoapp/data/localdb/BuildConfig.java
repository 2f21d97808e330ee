package jp.pellazo.jp_bank.Yuchorecoapp.data.localdb;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "jp.pellazo.jp_bank.Yuchorecoapp.data.localdb";

  public static final String BUILD_TYPE = "release";

  public static final String ANALYTICS_API_KEY = "analytics_api_release";

  // Flags telling which environment this build targets
  public static final boolean IS_DEBUG = false;

  public static final boolean IS_RELEASE = true;

  public static final boolean IS_STAGING = false;

  public static final boolean IS_DEVELOP = false;
}
