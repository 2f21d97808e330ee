package jp.pellazo.jp_bank.Yuchorecoapp.core.mavericks;

public final class R {
  private R() {
  }
}
