package jp.pellazo.jp_bank.Yuchorecoapp.model.remoteconfig

//  SharedPreferenceに保存するためのデータ形式
data class GuidanceForPreference(
    val key: String,
    val guidanceJsonData: String,
)
