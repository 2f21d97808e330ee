/*
 * Resumes a suspended coroutine when a Remote Config fetch-and-activate task completes, decoding
 * the JSON under one key into a MaintenanceMessageListDto, with null for a failed fetch, an empty
 * value or undecodable content.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remoteconfig

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import jp.pellazo.jp_bank.Yuchorecoapp.data.remoteconfig.dto.MaintenanceMessageListDto
import jp.pellazo.jp_bank.Yuchorecoapp.data.utils.moshi
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class MaintenanceMessageFetchListener<TResult>(
    private val remoteConfig: FirebaseRemoteConfig,
    private val key: String,
    private val continuation: Continuation<MaintenanceMessageListDto?>
) : OnCompleteListener<TResult> {
    /**
     * Each of the three outcomes resumes exactly once, as suspendCoroutine requires.
     */
    override fun onComplete(task: Task<TResult>) {
        if (task.isSuccessful) {
            val value = remoteConfig.getString(key)
            if (value != "") {
                // A value that cannot be parsed also yields null.
                val result = try {
                    // Catching Exception, not just IOException and JsonDataException, means any
                    // decoding error still leads to the resume call below.
                    moshi.adapter(MaintenanceMessageListDto::class.java).fromJson(value)
                } catch (e: Exception) {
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
