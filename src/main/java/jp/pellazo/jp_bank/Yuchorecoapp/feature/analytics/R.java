package jp.pellazo.jp_bank.Yuchorecoapp.feature.analytics;

public final class R {
    private R() {
    }
}
