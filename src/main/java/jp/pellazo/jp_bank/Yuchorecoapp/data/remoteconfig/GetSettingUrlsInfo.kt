package jp.pellazo.jp_bank.Yuchorecoapp.data.remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import jp.pellazo.jp_bank.Yuchorecoapp.data.remoteconfig.dto.SettingUrlListDto
import jp.pellazo.jp_bank.Yuchorecoapp.data.retryWithDelay
import jp.pellazo.jp_bank.Yuchorecoapp.data.utils.moshi

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * This function is used to fetch the setting url list stored under key from FirebaseRemoteConfig
 * @param remoteConfig instance of FirebaseRemoteConfig
 * @param key key identifier of the setting url info
 * **/
suspend fun getSettingUrlsInfo(remoteConfig: FirebaseRemoteConfig, key: String): SettingUrlListDto? {
    return retryWithDelay(
        times = 2,
        initialDelay = 1000L
    ) {
        // The continuation must be resumed exactly once on every path of the listener. Otherwise
        // the coroutine stays suspended or the second resume throws.
        suspendCoroutine { continuation ->
            remoteConfig.fetchAndActivate()
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        val settingUrlInfo = remoteConfig.getString(key)
                        // Remote Config gives an empty string for a key with no value. Parsing is
                        // skipped so the caller receives null.
                        if (settingUrlInfo != "") {
                            val moshi = jp.pellazo.jp_bank.Yuchorecoapp.data.utils.moshi
                            val adapterJson = moshi.adapter(SettingUrlListDto::class.java)
                            // fromJson returns null when the stored JSON is the literal null, and
                            // that null is passed on unchanged.
                            // Malformed JSON or JSON of another shape is passed on as null as well.
                            val settingUrlListDto = try {
                                adapterJson.fromJson(settingUrlInfo)
                            } catch (e: Exception) {
                                null
                            }
                            continuation.resume(settingUrlListDto)
                        } else {
                            continuation.resume(null)
                        }
                    } else {
                        // A failed fetchAndActivate is reported to the caller as null, the same as
                        // a missing key.
                        continuation.resume(null)
                    }
                }
        }
    }
}
