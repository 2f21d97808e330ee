package jp.pellazo.jp_bank.Yuchorecoapp.core.externalnav;

public final class R {
  private R() {
  }

  public static final class string {
    public static final int external_url_error = 2131820728;

    public static final int external_url_tos = 2131820729;

    private string() {
    }
  }

  public static final class xml {
    public static final int remote_config_setting_url_defaults = 2132017159;

    private xml() {
    }
  }
}
