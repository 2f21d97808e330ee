package jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.workmanager;

public final class R {
  private R() {
  }
}
