/*
 * Holds a key string and a termsOfService string, both non-null.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.model.remoteconfig

data class TermsOfServiceForPreference(
    val key: String,
    val termsOfService: String
)
