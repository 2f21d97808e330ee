package jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.notifications.fcm;

public final class R {
  private R() {
  }
}
