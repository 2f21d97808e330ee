/*
 * Suspends until fetchAndActivate finishes and returns whatever SettingUrlsCompleteListener
 * resumes with: the parsed setting URL list, or null on a failed fetch, empty value or parse
 * error.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import jp.pellazo.jp_bank.Yuchorecoapp.data.remoteconfig.dto.SettingUrlListDto

import kotlin.coroutines.suspendCoroutine

public suspend fun settingUrlsFetch(remoteConfig: FirebaseRemoteConfig, key: String): SettingUrlListDto? =
    suspendCoroutine { continuation ->
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener(SettingUrlsCompleteListener(remoteConfig, key, continuation))
    }
