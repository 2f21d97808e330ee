package jp.pellazo.jp_bank.Yuchorecoapp.feature.pincode;

public final class R {
  private R() {
  }

  public static final class integer {
    public static final int value_3 = 2131361869;

    public static final int value_9 = 2131361870;

    private integer() {
    }
  }
}
