/*
 * Bridges a remote config task's completion to a waiting coroutine, resuming it with the value
 * under key parsed as SettingUrlListDto, or with null. TResult can stay generic because only
 * isSuccessful is read from the task, never its result.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remoteconfig

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import jp.pellazo.jp_bank.Yuchorecoapp.data.remoteconfig.dto.SettingUrlListDto
import jp.pellazo.jp_bank.Yuchorecoapp.data.utils.moshi

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

// Resumes with the parsed setting URLs, or null when the fetch fails or the value is empty.
public class SettingUrlsCompleteListener<TResult>(
    private val remoteConfig: FirebaseRemoteConfig,
    private val key: String,
    private val continuation: Continuation<SettingUrlListDto?>
) : OnCompleteListener<TResult> {

    override fun onComplete(task: Task<TResult>) {
        if (task.isSuccessful) {
            val string = remoteConfig.getString(key)
            if (string != "") {
                // Any exception from Moshi, not only parse errors, becomes null, so a malformed
                // value resumes the same way as an empty one.
                val dto = try {
                    moshi.adapter(SettingUrlListDto::class.java).fromJson(string)
                } catch (e: Exception) {
                    null
                }
                continuation.resume(dto)
            } else {
                continuation.resume(null)
            }
        } else {
            continuation.resume(null)
        }
    }
}
