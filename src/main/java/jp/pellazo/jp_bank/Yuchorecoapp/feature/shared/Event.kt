package jp.pellazo.jp_bank.Yuchorecoapp.feature.shared

/**
 * イベント状態
 */
enum class Event(
) {
    /** 開始 */
    ON,

    /** 終了 */
    OFF
}
