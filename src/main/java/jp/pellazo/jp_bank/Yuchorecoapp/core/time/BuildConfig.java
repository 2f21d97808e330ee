package jp.pellazo.jp_bank.Yuchorecoapp.core.time;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");

  public static final String LIBRARY_PACKAGE_NAME = "jp.pellazo.jp_bank.Yuchorecoapp.core.time";

  public static final String BUILD_TYPE = "release";

  public static final String ANALYTICS_API_KEY = "analytics_api_release";

  public static final boolean IS_DEBUG = "release".<jp.pellazo.jp_bank.Yuchorecoapp.core.time.BuildConfig>equals("debug");

  public static final boolean IS_DEVELOP = "release".<jp.pellazo.jp_bank.Yuchorecoapp.core.time.BuildConfig>equals("develop");

  public static final boolean IS_STAGING = "release".<jp.pellazo.jp_bank.Yuchorecoapp.core.time.BuildConfig>equals("staging");

  public static final boolean IS_RELEASE = "release".<jp.pellazo.jp_bank.Yuchorecoapp.core.time.BuildConfig>equals("release");
}
