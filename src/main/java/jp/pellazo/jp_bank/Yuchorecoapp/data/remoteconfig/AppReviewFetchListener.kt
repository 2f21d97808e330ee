/*
 * Bridges a Remote Config fetch-and-activate callback to a suspended coroutine, decoding the JSON
 * stored under one key into an AppReviewDto and resuming with null on any failure.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remoteconfig

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import jp.pellazo.jp_bank.Yuchorecoapp.data.remoteconfig.dto.AppReviewDto
import jp.pellazo.jp_bank.Yuchorecoapp.data.utils.moshi
import com.squareup.moshi.JsonDataException
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class AppReviewFetchListener<TResult>(
    private val remoteConfig: FirebaseRemoteConfig,
    private val key: String,
    private val continuation: Continuation<AppReviewDto?>
) : OnCompleteListener<TResult> {
    /**
     * Every branch resumes exactly once, as suspendCoroutine requires; the task result itself is
     * unused, since the value is read from remoteConfig.
     */
    override fun onComplete(task: Task<TResult>) {
        if (task.isSuccessful) {
            val value = remoteConfig.getString(key)
            if (value != "") {
                val result = try {
                    // Malformed JSON raises IOException and a DTO shape mismatch raises
                    // JsonDataException; both become null.
                    moshi.adapter(AppReviewDto::class.java).fromJson(value)
                } catch (e: IOException) {
                    null
                } catch (e: JsonDataException) {
                    null
                }
                continuation.resume(result)
            } else {
                continuation.resume(null)
            }
        } else {
            continuation.resume(null)
        }
    }
}
