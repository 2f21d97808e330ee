/*
 * Suspends until Firebase Messaging reports the current registration token. It resumes with the
 * token on success and with null on failure, so callers get a nullable String instead of an
 * exception.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.notifications

import com.google.firebase.messaging.FirebaseMessaging

import javax.inject.Inject

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import timber.log.Timber

class GetCurrentPushToken @Inject constructor() : suspend () -> String? {

    override suspend fun invoke(): String? =
        suspendCoroutine { continuation ->
            FirebaseMessaging.getInstance().token
                .addOnCompleteListener { task ->
                    if (!task.isSuccessful) {
                        Timber.e("Fetching FCM registration token failed " + task.exception)
                        continuation.resume(null)
                    } else {
                        // Get the current FCM registration token
                        val token = task.result

                        Timber.d("We got the current FCM token")
                        continuation.resume(token)
                    }
                }
        }
}
