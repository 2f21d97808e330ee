package jp.pellazo.jp_bank.Yuchorecoapp.data.utils;

public final class R {
  private R() {
  }
}
