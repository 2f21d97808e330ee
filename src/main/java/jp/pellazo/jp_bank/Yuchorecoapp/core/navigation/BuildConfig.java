package jp.pellazo.jp_bank.Yuchorecoapp.core.navigation;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");

  public static final String LIBRARY_PACKAGE_NAME = "jp.pellazo.jp_bank.Yuchorecoapp.core.navigation";

  public static final String BUILD_TYPE = "release";

  public static final String ANALYTICS_API_KEY = "analytics_api_release";

  public static final boolean IS_DEBUG = "release".<jp.pellazo.jp_bank.Yuchorecoapp.core.navigation.BuildConfig>equals("debug");

  public static final boolean IS_DEVELOP = "release".<jp.pellazo.jp_bank.Yuchorecoapp.core.navigation.BuildConfig>equals("develop");

  public static final boolean IS_STAGING = "release".<jp.pellazo.jp_bank.Yuchorecoapp.core.navigation.BuildConfig>equals("staging");

  public static final boolean IS_RELEASE = "release".<jp.pellazo.jp_bank.Yuchorecoapp.core.navigation.BuildConfig>equals("release");
}
