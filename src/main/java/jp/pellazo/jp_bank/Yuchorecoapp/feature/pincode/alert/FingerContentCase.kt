/*
 * Pairs each fingerprint dialog state with the title and body text it shows.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.pincode.alert

enum class FingerContentCase (
    val title:String,
    val content :String
){
    Redy("指紋で確認してください","指紋センサーをタッチしてください"),
    Error("認証できません","やり直す")
}
