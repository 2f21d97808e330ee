package jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.notifications.fcm;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.notifications.fcm";

  public static final String BUILD_TYPE = "release";

  public static final String ANALYTICS_API_KEY = "analytics_api_release";

  public static final boolean IS_DEVELOP = false;

  public static final boolean IS_STAGING = false;

  public static final boolean IS_DEBUG = false;

  public static final boolean IS_RELEASE = true;

}
