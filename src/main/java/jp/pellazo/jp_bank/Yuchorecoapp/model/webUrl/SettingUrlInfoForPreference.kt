package jp.pellazo.jp_bank.Yuchorecoapp.model.webUrl

/*
    設定URL情報のJSON文字列をキーと共に保持する
 */
data class SettingUrlInfoForPreference(
    val key: String,
    val settingUrlInfoJsonData: String
)
