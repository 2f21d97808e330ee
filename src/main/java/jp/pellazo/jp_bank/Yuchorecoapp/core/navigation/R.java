package jp.pellazo.jp_bank.Yuchorecoapp.core.navigation;

public final class R {
  private R() {
  }
}
