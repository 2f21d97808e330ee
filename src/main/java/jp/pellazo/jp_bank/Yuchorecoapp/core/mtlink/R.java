package jp.pellazo.jp_bank.Yuchorecoapp.core.mtlink;

public final class R {
  private R() {
  }
}
