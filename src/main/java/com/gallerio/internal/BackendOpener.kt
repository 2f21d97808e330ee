package com.gallerio.internal

import android.content.Context
import android.content.SharedPreferences
import at.favre.lib.armadillo.Armadillo
import java.security.KeyStore
import javax.crypto.KeyGenerator
import javax.crypto.Mac
import javax.crypto.SecretKey
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties

/**
 * The "crypto" backend of SecureStore: encrypted preferences whose key also depends on a secret
 * that never leaves the Android Keystore. Throws a GeneralSecurityException where the Keystore
 * can't be used, and SecureStore falls back.
 */
internal class BackendOpener(context: Context) : SharedPreferences by
    Armadillo.create(context, LINK_CORE_PREF_NAME).encryptionFingerprint(context, keystoreSecret()).build()

private const val KEY_ALIAS = "MTLinkSDK_Backend"

private fun keystoreSecret(): ByteArray {
    val keyStore = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
    val key = keyStore.getKey(KEY_ALIAS, null) as? SecretKey
        ?: KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_HMAC_SHA256, "AndroidKeyStore").apply {
            init(KeyGenParameterSpec.Builder(KEY_ALIAS, KeyProperties.PURPOSE_SIGN).build())
        }.generateKey()
    return Mac.getInstance("HmacSHA256").apply { init(key) }.doFinal(LINK_CORE_PREF_NAME.toByteArray())
}
