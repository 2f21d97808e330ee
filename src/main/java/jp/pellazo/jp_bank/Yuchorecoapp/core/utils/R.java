package jp.pellazo.jp_bank.Yuchorecoapp.core.utils;

public final class R {
  private R() {
      // no-op
  }
}
