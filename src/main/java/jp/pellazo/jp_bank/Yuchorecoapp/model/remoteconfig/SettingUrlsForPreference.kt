/*
 * Holds a key string alongside a settingUrlsJsonData string, both required and non-null.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.model.remoteconfig

data class SettingUrlsForPreference(
    val key: String,
    val settingUrlsJsonData: String
)
