package jp.pellazo.jp_bank.Yuchorecoapp.data.localdb;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
  private R() {}
}
