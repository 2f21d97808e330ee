package jp.pellazo.jp_bank.Yuchorecoapp.domain;

public final class R {
  private R() {
  }
}
