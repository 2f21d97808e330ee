/*
 * Loads the guidance list from Firebase Remote Config as a GuidanceListDto. Each call runs
 * fetchAndActivate first and reads the key only inside its completion listener, so the string that
 * gets parsed is the value active after that fetch finishes. The result is handed back through the
 * suspended coroutine.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import jp.pellazo.jp_bank.Yuchorecoapp.data.retryWithDelay
import jp.pellazo.jp_bank.Yuchorecoapp.data.remoteconfig.dto.GuidanceListDto
import jp.pellazo.jp_bank.Yuchorecoapp.data.utils.moshi

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Function: getGuidanceListJsonConfig
 * param: remoteConfig -> FirebaseRemoteConfigインスタンス
 *        key -> 取得する設定値のkey
 * return: GuidanceListDto型を返す
 * description: FirebaseRemoteConfigから設定値を取得し、GuidanceListDto型に変換して返す。
 *              例外発生時はretryWithDelay(2, 1000ミリ秒)でリトライする。取得失敗またはデータが空の場合はNullを返す
 */
suspend fun getGuidanceListJsonConfig(remoteConfig: FirebaseRemoteConfig, key: String): GuidanceListDto? {
    // The whole fetch, read and parse sequence sits inside the block given to retryWithDelay, so
    // any repeated run of the block starts a fresh fetchAndActivate.
    return retryWithDelay(2, 1000L) {
        suspendCoroutine { continuation ->
            remoteConfig.fetchAndActivate()
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        // If the key has no value in the active config, getString yields an empty
                        // string, which the next check maps to null.
                        val data = remoteConfig.getString(key)
                        if (data != "") {
                            // fromJson throws on invalid JSON; that exception is passed on to the
                            // caller through the continuation.
                            continuation.resumeWith(runCatching { moshi.adapter(GuidanceListDto::class.java).fromJson(data) })
                        } else {
                            continuation.resume(null)
                        }
                    } else {
                        continuation.resume(null)
                    }
                }
        }
    }
}
