/*
 * Resumes a suspended coroutine when a Remote Config fetch-and-activate task completes, parsing
 * the value under one key as a JSON array and handing back the list, or null on a failed fetch or
 * empty value.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remoteconfig

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import jp.pellazo.jp_bank.Yuchorecoapp.data.utils.moshi
import com.squareup.moshi.JsonDataException
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class ProhibitedDomainsFetchListener<TResult>(
    private val remoteConfig: FirebaseRemoteConfig,
    private val key: String,
    private val continuation: Continuation<List<String>?>
) : OnCompleteListener<TResult> {
    /**
     * Exactly one resume runs per completion.
     */
    override fun onComplete(task: Task<TResult>) {
        if (task.isSuccessful) {
            val value = remoteConfig.getString(key)
            if (value != "") {
                // Moshi's raw List adapter cannot check element types, so the cast to List<String>
                // is unchecked.
                // A value that is not valid JSON also yields null.
                @Suppress("UNCHECKED_CAST")
                val result = try {
                    // For example, ["a.test","b.test"] gives a two-element list, while {} is a
                    // JSON object, not an array, so Moshi throws JsonDataException and the result
                    // is null.
                    moshi.adapter(List::class.java).fromJson(value) as List<String>?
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
