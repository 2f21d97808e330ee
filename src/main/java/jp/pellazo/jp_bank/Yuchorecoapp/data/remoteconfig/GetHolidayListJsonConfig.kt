/*
 * Reads the holiday list from Firebase Remote Config and decodes it into a HolidayListDto with the
 * shared moshi adapter. suspendCoroutine turns the Task callback from fetchAndActivate into a
 * suspending call, and the listener alone decides the outcome: a parsed DTO, null, or a parsing
 * exception.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import jp.pellazo.jp_bank.Yuchorecoapp.data.retryWithDelay
import jp.pellazo.jp_bank.Yuchorecoapp.data.remoteconfig.dto.HolidayListDto
import jp.pellazo.jp_bank.Yuchorecoapp.data.utils.moshi

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Function: getHolidayListJsonConfig
 * param: remoteConfig -> FirebaseRemoteConfigインスタンス
 *        key -> 取得する設定値のkey
 * return: HolidayListDto型を返す
 * description: FirebaseRemoteConfigから設定値を取得し、HolidayListDto型に変換して返す。
 *              例外発生時はretryWithDelay(2, 1000ミリ秒)でリトライする。取得失敗またはデータが空の場合はNullを返す
 */
suspend fun getHolidayListJsonConfig(remoteConfig: FirebaseRemoteConfig, key: String): HolidayListDto? {
    return retryWithDelay(2, 1000L) {
        suspendCoroutine { continuation ->
            remoteConfig.fetchAndActivate()
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        val data = remoteConfig.getString(key)
                        // Empty values resume with null instead of reaching the JSON parser, and a
                        // value holding the JSON literal null also parses to null.
                        if (data != "") {
                            // Invalid JSON makes fromJson throw; the exception is passed on to the
                            // caller through the continuation.
                            continuation.resumeWith(runCatching { moshi.adapter(HolidayListDto::class.java).fromJson(data) })
                        } else {
                            continuation.resume(null)
                        }
                    } else {
                        // A failed fetch also gives null here, so callers cannot tell it apart
                        // from an empty value.
                        continuation.resume(null)
                    }
                }
        }
    }
}
