package jp.pellazo.jp_bank.Yuchorecoapp.feature.analytics;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");

  public static final String LIBRARY_PACKAGE_NAME = "jp.pellazo.jp_bank.Yuchorecoapp.feature.analytics";

  public static final String BUILD_TYPE = "release";

  public static final String ANALYTICS_API_KEY = "analytics_api_release";

  public static final boolean IS_DEBUG = Boolean.parseBoolean("false");

  public static final boolean IS_STAGING = Boolean.parseBoolean("false");

  public static final boolean IS_DEVELOP = Boolean.parseBoolean("false");

  public static final boolean IS_RELEASE = Boolean.parseBoolean("true");
}
