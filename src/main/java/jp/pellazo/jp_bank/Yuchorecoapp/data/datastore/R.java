package jp.pellazo.jp_bank.Yuchorecoapp.data.datastore;

public final class R {
  private R() {
      // no-op
  }
}
