/*
 * Runs jsonConfigFetch through retryWithDelay with arguments 2 and 1000L, returning its untyped
 * parsed value or null.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import jp.pellazo.jp_bank.Yuchorecoapp.data.retryWithDelay

public suspend fun jsonConfigRetry(remoteConfig: FirebaseRemoteConfig, key: String): Any? =
    retryWithDelay(2, 1000L) {
        jsonConfigFetch(remoteConfig, key)
    }
