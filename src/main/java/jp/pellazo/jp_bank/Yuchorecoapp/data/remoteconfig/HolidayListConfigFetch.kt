package jp.pellazo.jp_bank.Yuchorecoapp.data.remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import jp.pellazo.jp_bank.Yuchorecoapp.data.remoteconfig.dto.HolidayListDto
import jp.pellazo.jp_bank.Yuchorecoapp.data.utils.moshi

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

// Fetches and activates the remote config, then parses the value under key; null when the fetch fails or the value is empty.
public suspend fun holidayListConfigFetch(remoteConfig: FirebaseRemoteConfig, key: String): HolidayListDto? =
    suspendCoroutine { continuation ->
        remoteConfig.fetchAndActivate().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                // getString returns an empty string when the key has no value, so emptiness stands
                // for a missing entry rather than a parse.
                val string = remoteConfig.getString(key)
                if (string != "") {
                    // fromJson can still return null or throw on malformed JSON; a throw is
                    // passed to the caller through the continuation.
                    continuation.resumeWith(runCatching { moshi.adapter(HolidayListDto::class.java).fromJson(string) })
                } else {
                    continuation.resume(null)
                }
            } else {
                // Failure resumes with null just like an empty value, so callers cannot tell the
                // two apart.
                continuation.resume(null)
            }
        }
    }
