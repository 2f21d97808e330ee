package jp.pellazo.jp_bank.Yuchorecoapp.app;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "jp.pellazo.jp_bank.Yuchorecoapp";

  public static final String BUILD_TYPE = "release";

  public static final com.gallerio.LinkEnvironment MTLINK_ENVIRONMENT = com.gallerio.LinkEnvironment.Production;
}
