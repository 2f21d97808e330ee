/*
 * Loads terms-of-service data: once fetchAndActivate completes, the Remote Config string under key
 * is parsed with the shared moshi into a TermsOfServiceDto, inside retryWithDelay (times = 2,
 * initialDelay = 1000L). suspendCoroutine hands the listener's result to the suspended caller, and
 * every branch resumes once, giving null for a failed fetch, an empty value or unparseable JSON.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import jp.pellazo.jp_bank.Yuchorecoapp.data.remoteconfig.dto.TermsOfServiceDto
import jp.pellazo.jp_bank.Yuchorecoapp.data.retryWithDelay
import jp.pellazo.jp_bank.Yuchorecoapp.data.utils.moshi

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

suspend fun getTermsOfService(remoteConfig: FirebaseRemoteConfig, key: String): TermsOfServiceDto? {
    return retryWithDelay(
        times = 2,
        initialDelay = 1000L
    ) {
        suspendCoroutine { continuation ->
            remoteConfig.fetchAndActivate()
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        val tosInfo = remoteConfig.getString(key)
                        if (tosInfo != "") {
                            // This local moshi shadows the import but reads the same property.
                            val moshi = jp.pellazo.jp_bank.Yuchorecoapp.data.utils.moshi
                            val adapterJson = moshi.adapter(TermsOfServiceDto::class.java)
                            val tosDto = try {
                                adapterJson.fromJson(tosInfo)
                            } catch (e: Exception) {
                                null
                            }
                            continuation.resume(tosDto)
                        } else {
                            continuation.resume(null)
                        }
                    } else {
                        // A failed fetch task resumes with null without reading any value.
                        continuation.resume(null)
                    }
                }
        }
    }
}
