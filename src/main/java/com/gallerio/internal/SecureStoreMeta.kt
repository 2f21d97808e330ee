package com.gallerio.internal

import android.content.Context

/**
 * SecureStoreMeta is a simple wrapper for meta secure storage information, ie what protocol is
 * being used for the preferences.
 */
class SecureStoreMeta(context: Context) {
    /**
     * A plain file apart from the stores it describes, so the choice can be read before opening
     * them.
     */
    private val prefs = context.getSharedPreferences(CRYPTO_PREF_NAME + "_meta", Context.MODE_PRIVATE)

    val protocol: String
        get() = prefs.getString("crypto_protocol", null) ?: "crypto"

    fun updateProtocol(value: String) {
        prefs.edit().putString("crypto_protocol", value).commit()
    }
}
