package jp.pellazo.jp_bank.Yuchorecoapp.data.remote;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "jp.pellazo.jp_bank.Yuchorecoapp.data.remote";

  public static final String BUILD_TYPE = "release";

  public static final boolean IS_DEBUG = false;

  public static final boolean IS_DEVELOP = false;

  public static final boolean IS_STAGING = false;

  public static final boolean IS_RELEASE = true;

  public static final String BASE_URL = "https://api.example";

  public static final String ANALYTICS_API_KEY = "analytics_api_release";

  public static final String VERSION_INFO = "1.0.18";

  public static final int API_VERSION = 1;

  public static final String VERSION_CODE = "2767";

  public static final String APP_NAME = "jp.pellazo.jp_bank.Yuchorecoapp";
}
