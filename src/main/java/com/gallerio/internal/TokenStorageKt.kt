@file:JvmName("TokenStorageKt")

package com.gallerio.internal

import android.content.Context
import com.gallerio.auth.model.OAuthCredential
import java.io.File
import kotlinx.serialization.DeserializationStrategy

/**
 * Returns the file of the legacy encrypted shared preference store.
 */
internal fun Context.legacyPrefsFile(): File {
    // Path is built by hand from the package name, matching the prefs name used for the legacy
    // store.
    return File("/data/data/${packageName}/shared_prefs", "MTIsshoTsucho.xml")
}

/**
 * Legacy OAuthCredential JSON used camelCase keys. Rename them before deserializing.
 */
internal fun String.toOAuthCredential(deserializer: DeserializationStrategy<OAuthCredential>): OAuthCredential {
    // Detection keys on "accessToken"; any value containing that text is renamed, so the
    // replacements apply to the whole string, values included.
    return if (this.contains("accessToken")) {
        this.replace("accessToken", "access_token")
            .replace("refreshToken", "refresh_token")
            .replace("createdAt", "created_at")
            .replace("expiresIn", "expires_in")
            .replace("resourceServer", "resource_server")
    } else {
        this
    }.let { json.decodeFromString(deserializer, it) }
}
