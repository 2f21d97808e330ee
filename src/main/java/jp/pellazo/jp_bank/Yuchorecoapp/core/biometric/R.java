package jp.pellazo.jp_bank.Yuchorecoapp.core.biometric;

public final class R {
  private R() {
  }
}
