/*
 * Turns a Firebase Remote Config value into an AppVersionDto by fetching and activating the
 * config, reading one key's string and parsing it as JSON with the shared moshi instance. The
 * callback-based fetch is wrapped in a suspension, so the caller simply awaits either the DTO or
 * null.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import jp.pellazo.jp_bank.Yuchorecoapp.data.retryWithDelay
import jp.pellazo.jp_bank.Yuchorecoapp.data.remoteconfig.dto.AppVersionDto
import jp.pellazo.jp_bank.Yuchorecoapp.data.utils.moshi

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Function: getAppVersionJsonConfig
 * param: remoteConfig -> FirebaseRemoteConfigインスタンス
 *        key -> 取得する設定値のkey
 * return: AppVersionDto型を返す
 * description: FirebaseRemoteConfigから設定値を取得し、AppVersionDto型に変換して返す。
 *              例外発生時はretryWithDelay(2, 1000ミリ秒)でリトライする。取得失敗またはデータが空の場合はNullを返す
 */
suspend fun getAppVersionJsonConfig(remoteConfig: FirebaseRemoteConfig, key: String): AppVersionDto? {
    return retryWithDelay(2, 1000L) {
        // Every branch of the completion listener resumes the continuation exactly once, as
        // suspendCoroutine requires; resuming a second time would throw.
        suspendCoroutine { continuation ->
            remoteConfig.fetchAndActivate()
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        val data = remoteConfig.getString(key)
                        if (data != "") {
                            // Malformed JSON makes fromJson throw, which is passed on to the
                            // caller through the continuation.
                            continuation.resumeWith(runCatching { moshi.adapter(AppVersionDto::class.java).fromJson(data) })
                        } else {
                            continuation.resume(null)
                        }
                    } else {
                        // A failed fetch resumes normally with null rather than with an exception.
                        continuation.resume(null)
                    }
                }
        }
    }
}
