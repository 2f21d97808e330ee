package jp.pellazo.jp_bank.Yuchorecoapp.feature.shared;

public final class R {
  private R() {
  }
}
