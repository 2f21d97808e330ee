/*
 * Each of the eight entries carries its exact key string, and some of those strings differ from
 * the entry names, such as kiyaku_version.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remoteconfig.dto

/**
 * バックエンドから予め決められた名称で設定されるRemote Configのキーです。
 */
enum class ConfigKey(
    val key: String,
) {
    GUIDANCE("guidance"),
    HOLIDAY("holiday"),
    APP_VERSION("app_version"),
    TERMS_OF_SERVICE("kiyaku_version"),
    SETTING_URL("settings_url_for_android"),
    APP_REVIEW("app_review"),
    PROHIBITED_DOMAINS("prohibited_domains"),
    NOTIFICATIONS("notifications"),
}
