/*
 * Suspends until Remote Config is fetched and activated, then returns the maintenance message list
 * decoded from key, or null when fetching or decoding fails.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import jp.pellazo.jp_bank.Yuchorecoapp.data.remoteconfig.dto.MaintenanceMessageListDto
import jp.pellazo.jp_bank.Yuchorecoapp.data.retryWithDelay
import kotlin.coroutines.suspendCoroutine

suspend fun fetchMaintenanceMessageConfig(
    remoteConfig: FirebaseRemoteConfig,
    key: String
): MaintenanceMessageListDto? = retryWithDelay(2, 1000) {
    // Failures arrive here as a null result, not an exception.
    suspendCoroutine<MaintenanceMessageListDto?> { continuation ->
        remoteConfig
            .fetchAndActivate()
            .addOnCompleteListener(MaintenanceMessageFetchListener(remoteConfig, key, continuation))
    }
}
