package jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.notifications;

public final class R {
  private R() {
  }
}
