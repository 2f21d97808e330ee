package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

/**
 * 常に null を返す lambda。
 */
val NotificationLazyNullKey: (Any?) -> Nothing? = { _ -> null }
