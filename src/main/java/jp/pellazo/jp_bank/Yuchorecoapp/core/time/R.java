package jp.pellazo.jp_bank.Yuchorecoapp.core.time;

public final class R {
  private R() {
  }
}
