package jp.pellazo.jp_bank.Yuchorecoapp.data.remote;

public final class R {
  private R() {
  }
}
