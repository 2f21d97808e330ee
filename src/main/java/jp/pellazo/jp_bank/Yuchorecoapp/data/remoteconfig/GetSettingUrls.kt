/*
 * Reads the Remote Config string under key after fetchAndActivate and parses it with the shared
 * moshi into a SettingUrlListDto, all inside retryWithDelay (times = 2, initialDelay = 1000L).
 * suspendCoroutine hands the listener's result back to the suspended caller, so every branch of
 * the listener resumes once.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import jp.pellazo.jp_bank.Yuchorecoapp.data.remoteconfig.dto.SettingUrlListDto
import jp.pellazo.jp_bank.Yuchorecoapp.data.retryWithDelay
import jp.pellazo.jp_bank.Yuchorecoapp.data.utils.moshi

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

suspend fun getSettingUrls(remoteConfig: FirebaseRemoteConfig, key: String): SettingUrlListDto? {
    return retryWithDelay(
        times = 2,
        initialDelay = 1000L
    ) {
        suspendCoroutine { continuation ->
            remoteConfig.fetchAndActivate()
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        val settingUrls = remoteConfig.getString(key)
                        if (settingUrls != "") {
                            // Unlike the other branches, a parse exception is not turned into
                            // null: runCatching yields a failed Result, and resumeWith rethrows it
                            // in the suspended caller.
                            continuation.resumeWith(runCatching {
                                moshi.adapter(SettingUrlListDto::class.java).fromJson(settingUrls)
                            })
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
