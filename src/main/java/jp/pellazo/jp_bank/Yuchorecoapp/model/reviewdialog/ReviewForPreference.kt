/*
 * Holds a hashed key string alongside a JSON data string.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.model.reviewdialog

data class ReviewForPreference(
    val hashedKey: String,
    val reviewJsonData: String,
)
