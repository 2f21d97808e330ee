package jp.pellazo.jp_bank.Yuchorecoapp.model;

public final class R {
  private R() {}
}
