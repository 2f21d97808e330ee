/*
 * Suspends the caller until fetchAndActivate completes, handing the continuation to
 * JsonConfigCompleteListener, which resumes it with the parsed value under key or null.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import kotlin.coroutines.suspendCoroutine

public suspend fun jsonConfigFetch(remoteConfig: FirebaseRemoteConfig, key: String): Any? =
    suspendCoroutine { continuation ->
        val task: Task<Boolean> = remoteConfig.fetchAndActivate()
        task.addOnCompleteListener(JsonConfigCompleteListener(remoteConfig, key, continuation))
    }
