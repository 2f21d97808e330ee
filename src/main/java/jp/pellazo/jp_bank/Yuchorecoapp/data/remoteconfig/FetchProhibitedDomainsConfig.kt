/*
 * Suspends until Remote Config is fetched and activated, then returns the prohibited domain list
 * read from key as a JSON array, or null on failure.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import jp.pellazo.jp_bank.Yuchorecoapp.data.retryWithDelay
import kotlin.coroutines.suspendCoroutine

suspend fun fetchProhibitedDomainsConfig(
    remoteConfig: FirebaseRemoteConfig,
    key: String
): List<String>? = retryWithDelay(2, 1000) {
    suspendCoroutine<List<String>?> { continuation ->
        remoteConfig
            .fetchAndActivate()
            .addOnCompleteListener(ProhibitedDomainsFetchListener(remoteConfig, key, continuation))
    }
}
