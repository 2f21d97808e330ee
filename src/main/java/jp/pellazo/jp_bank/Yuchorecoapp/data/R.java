package jp.pellazo.jp_bank.Yuchorecoapp.data;

public final class R {
  private R() {}

  public static final class xml {
    public static final int remote_config_setting_url_defaults = 2132017159;

    private xml() {}
  }
}
