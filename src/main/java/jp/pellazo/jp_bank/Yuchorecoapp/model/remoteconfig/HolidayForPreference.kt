package jp.pellazo.jp_bank.Yuchorecoapp.model.remoteconfig

//  SharedPreferenceに保存するためのデータ形式
data class HolidayForPreference(
    val key: String,
    val holidayJsonData: String,
)
