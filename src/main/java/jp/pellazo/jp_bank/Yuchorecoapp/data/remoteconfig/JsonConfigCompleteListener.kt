/*
 * Turns the completion of a fetch-and-activate task into a resumed coroutine. On success it reads
 * the string under key and parses it with Moshi into an untyped value; otherwise it resumes with
 * null. Every branch resumes the continuation once.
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

// Resumes with the parsed value under key, or null when the fetch fails, the value is empty or it is not valid JSON.
public class JsonConfigCompleteListener(
    private val remoteConfig: FirebaseRemoteConfig,
    private val key: String,
    private val continuation: Continuation<Any?>
) : OnCompleteListener<Boolean> {

    override fun onComplete(task: Task<Boolean>) {
        if (task.isSuccessful) {
            val string = remoteConfig.getString(key)
            // A key with no value reads as an empty string, which resumes with null without
            // calling Moshi.
            if (string != "") {
                // Only IOException and JsonDataException become null here; fromJson may also
                // return null on its own.
                val parsed = try {
                    moshi.adapter(Any::class.java).fromJson(string)
                } catch (e: IOException) {
                    null
                } catch (e: JsonDataException) {
                    null
                }
                continuation.resume(parsed)
            } else {
                continuation.resume(null)
            }
        } else {
            continuation.resume(null)
        }
    }
}
