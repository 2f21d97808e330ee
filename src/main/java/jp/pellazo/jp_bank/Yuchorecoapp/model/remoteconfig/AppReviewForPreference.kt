/*
 * Pairs a required key string with a required JSON text.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.model.remoteconfig

data class AppReviewForPreference(
    val key: String,
    val appReviewJson: String,
)
