package jp.pellazo.jp_bank.Yuchorecoapp.data.remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import jp.pellazo.jp_bank.Yuchorecoapp.data.retryWithDelay
import jp.pellazo.jp_bank.Yuchorecoapp.data.remoteconfig.dto.AppReviewDto
import jp.pellazo.jp_bank.Yuchorecoapp.data.utils.moshi

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Function: getAppReviewJsonConfig
 * param: remoteConfig -> FirebaseRemoteConfigインスタンス
 *        key -> 取得する設定値のkey
 * return: AppReviewDto型を返す
 * description: FirebaseRemoteConfigから設定値を取得し、AppReviewDto型に変換して返す。
 *              例外発生時はretryWithDelay(2, 1000ミリ秒)でリトライする。取得失敗またはデータが空の場合はNullを返す
 */
suspend fun getAppReviewJsonConfig(remoteConfig: FirebaseRemoteConfig, key: String): AppReviewDto? {
    // retryWithDelay only sees a thrown exception, and failed fetches and empty values resume with
    // null instead of throwing, so they are not retried.
    return retryWithDelay(2, 1000L) {
        suspendCoroutine { continuation ->
            remoteConfig.fetchAndActivate()
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        val data = remoteConfig.getString(key)
                        if (data != "") {
                            // fromJson may still throw on malformed JSON; the exception is passed
                            // on to the caller through the continuation.
                            continuation.resumeWith(runCatching { moshi.adapter(AppReviewDto::class.java).fromJson(data) })
                        } else {
                            // Remote Config returns an empty string for a key it does not know, so
                            // empty means "no value" here.
                            continuation.resume(null)
                        }
                    } else {
                        // A failed fetchAndActivate ends the call with null rather than an
                        // exception.
                        continuation.resume(null)
                    }
                }
        }
    }
}
