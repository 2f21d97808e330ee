/*
 * Suspends until Remote Config is fetched and activated, then returns the review settings read
 * from key, or null when fetching or decoding fails.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import jp.pellazo.jp_bank.Yuchorecoapp.data.remoteconfig.dto.AppReviewDto
import jp.pellazo.jp_bank.Yuchorecoapp.data.retryWithDelay
import kotlin.coroutines.suspendCoroutine

suspend fun fetchAppReviewConfig(
    remoteConfig: FirebaseRemoteConfig,
    key: String
): AppReviewDto? = retryWithDelay(2, 1000) {
    // Failures resume with null and never throw.
    suspendCoroutine<AppReviewDto?> { continuation ->
        remoteConfig
            .fetchAndActivate()
            .addOnCompleteListener(AppReviewFetchListener(remoteConfig, key, continuation))
    }
}
