/*
 * Persists OAuth credentials and auth-flow values in the SharedPreferences that SecureStore.create
 * returns, exposed through the single shared instance that init builds. Credentials are serialized
 * to JSON, Base64-encoded URL-safe without line wraps, and kept under separate guest and Moneytree
 * keys; reads reverse this and give null when a key is absent. init also migrates credentials from
 * a legacy preferences file, decrypting them with Encryption, re-encoding them and then deleting
 * that file.
 */
package com.gallerio.internal

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.provider.Settings
import android.util.Base64
import android.util.Log
import androidx.core.content.edit
import com.gallerio.auth.model.OAuthCredential
import com.gallerio.internal.model.SagaMetaData
import kotlin.jvm.JvmStatic
import kotlinx.serialization.json.Json

/**
 * The private constructor leaves init as the only way to create an instance.
 */
internal class TokenStorage private constructor(
    private val preferences: SharedPreferences,
) : TokenProvider {

    private val credentialSerializer = OAuthCredential.serializer()
    private val sagaSerializer = SagaMetaData.serializer()

    /**
     * apply makes the value visible to later reads in this process at once, while the disk write
     * happens in the background.
     */
    fun setGuestToken(token: OAuthCredential) {
        val serialisedToken = Json.encodeToString(credentialSerializer, token).toByteArray()
        val encodedToken = Base64.encodeToString(serialisedToken, Base64.NO_WRAP or Base64.URL_SAFE)
        preferences.edit().putString(ENCODED_GUEST_TOKEN_ID, encodedToken).apply()
    }

    /**
     * Same encoding as setGuestToken under a different key, so the two credentials never overwrite
     * each other.
     */
    fun setMoneytreeToken(token: OAuthCredential) {
        val serialisedToken = Json.encodeToString(credentialSerializer, token).toByteArray()
        val encodedToken = Base64.encodeToString(serialisedToken, Base64.NO_WRAP or Base64.URL_SAFE)
        preferences.edit().putString(ENCODED_MONEYTREE_TOKEN_ID, encodedToken).apply()
    }

    /**
     * @return converted [OAuthCredential] instance
     */
    private fun loadToken(key: String): OAuthCredential? {
        // Reverses the setter encoding and parses through toOAuthCredential so older camelCase
        // JSON still loads; malformed Base64 or JSON throws instead of returning null.
        return preferences.getString(key, null)?.let {
            val credentialBytes = Base64.decode(it, Base64.NO_WRAP or Base64.URL_SAFE)
            val credentialString = credentialBytes.toString(Charsets.UTF_8)
            credentialString.toOAuthCredential(OAuthCredential.serializer())
        }
    }

    override fun clearTokens() {
        // commit = true writes synchronously, so both keys are gone from disk when this returns,
        // and both removals land in one edit.
        preferences.edit(commit = true) {
            remove(ENCODED_GUEST_TOKEN_ID)
            remove(ENCODED_MONEYTREE_TOKEN_ID)
        }
    }

    /**
     * Nothing is cached: each read decodes the stored string again.
     */
    override val clientToken: OAuthCredential?
        get() = loadToken(ENCODED_GUEST_TOKEN_ID)

    val moneytreeToken: OAuthCredential?
        get() = loadToken(ENCODED_MONEYTREE_TOKEN_ID)

    var stateNonce: String?
        get() = preferences.getString(STATE_NONCE, null)
        set(value) {
            // Setting null makes putString remove the key, so the getter returns null afterwards.
            preferences.edit(commit = true) {
                putString(STATE_NONCE, value)
            }
        }

    /**
     * Stored as JSON text; assigning null removes the entry.
     */
    var pkce: CorePKCE?
        get() = preferences.getString(PKCE_REQUEST, null)?.let {
            json.decodeFromString(CorePKCE.serializer(), it)
        }
        set(value) {
            val jsonValue = value?.let {
                json.encodeToString(CorePKCE.serializer(), it)
            }
            preferences.edit(commit = true) {
                putString(PKCE_REQUEST, jsonValue)
            }
        }

    /**
     * Never null: with nothing stored it returns a default SagaMetaData.
     */
    val sagaMetaData: SagaMetaData
        get() = preferences.getString(SAGA, null)?.let { json.decodeFromString(sagaSerializer, it) } ?: SagaMetaData()

    var fcmToken: String?
        get() = preferences.getString(FCM_TOKEN, null)
        set(value) {
            preferences.edit(commit = true) {
                putString(FCM_TOKEN, value)
            }
        }

    /**
     * Decodes the whole token, so a corrupt stored value throws here rather than returning false.
     */
    override fun hasClientAccessToken() = clientToken != null

    fun hasMoneytreeToken() = moneytreeToken != null

    /**
     * Removes the stored guest token.
     */
    override fun removeGuestToken() {
        // Uses apply, unlike clearTokens, so the removal reaches disk asynchronously.
        preferences.edit().remove(ENCODED_GUEST_TOKEN_ID).apply()
    }

    /**
     * Update the existing saga metadata with the provided saga
     *
     * @param saga the saga to store in the metadata
     */
    fun pushSagaMetaData(saga: LinkSaga) {
        preferences.edit(commit = true) {
            // Reads the current value from preferences, since the pending edit is not readable,
            // and keeps the stored currentSaga while passing the new saga as the copy's second
            // property.
            val metaData = preferences.getString(SAGA, null)?.let { json.decodeFromString(sagaSerializer, it) } ?: SagaMetaData()
            val updatedMetaData = metaData.copy(metaData.currentSaga, saga)
            putString(SAGA, json.encodeToString(sagaSerializer, updatedMetaData))
        }
    }

    companion object {
        /**
         * Reading this before init throws UninitializedPropertyAccessException.
         */
        lateinit var shared: TokenStorage

        private const val STATE_NONCE = "STATE_NONCE"
        private const val PKCE_REQUEST = "PKCE_REQ"
        /**
         * The migration reads these same two keys from the legacy file, so renaming them would
         * break migration as well as existing stored tokens.
         */
        private const val ENCODED_GUEST_TOKEN_ID = "GuestTokenKey"
        private const val ENCODED_MONEYTREE_TOKEN_ID = "MoneytreeTokenKey"
        private const val FCM_TOKEN = "FCM_TOKEN"
        private const val SAGA = "SAGA"

        @JvmStatic
        fun init(context: Context) {
            val storeProvider = SecureStore.create(context)
            // Each call replaces the shared instance and runs migration again.
            shared = TokenStorage(preferences = storeProvider)
            shared.migrateTokensIfNeeded(context)
        }
    }

    /**
     * Migrate tokens from the old storage method
     */
    private fun migrateTokensIfNeeded(context: Context) {
        val encryptedStore = context.legacyPrefsFile()
        // After a successful migration the legacy file is deleted, so later calls return here.
        if (!encryptedStore.exists()) {
            return
        }

        // Encryption is built from the package name and the device's ANDROID_ID.
        val encryption = Encryption(context.packageName, Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID))
        val oldPrefs = context.getSharedPreferences("MTIsshoTsucho", Context.MODE_PRIVATE)
        try {
            var encryptedToken: String?
            var decryptedToken: String
            // Migrates only when the new store has no guest token, so an existing one is never
            // overwritten.
            if (loadToken(ENCODED_GUEST_TOKEN_ID) == null) {
                encryptedToken = oldPrefs.getString(ENCODED_GUEST_TOKEN_ID, null)
                if (encryptedToken != null) {
                    decryptedToken = encryption.decrypt(encryptedToken)
                    // The decrypted legacy value is Base64 text of the credential JSON; after
                    // decoding and key renaming it is re-encoded in the current format.
                    val guestToken = Base64.decode(decryptedToken, Base64.NO_WRAP or Base64.URL_SAFE)
                        .toString(Charsets.UTF_8)
                        .toOAuthCredential(OAuthCredential.serializer())
                    val encodedGuestToken = Json.encodeToString(credentialSerializer, guestToken)
                        .toByteArray()
                        .let { Base64.encodeToString(it, Base64.NO_WRAP or Base64.URL_SAFE) }
                    preferences.edit().putString(ENCODED_GUEST_TOKEN_ID, encodedGuestToken).apply()
                }
            }

            // Same rule for the Moneytree token: it is copied only if the new store lacks one.
            if (loadToken(ENCODED_MONEYTREE_TOKEN_ID) == null) {
                encryptedToken = oldPrefs.getString(ENCODED_MONEYTREE_TOKEN_ID, null)
                if (encryptedToken != null) {
                    decryptedToken = encryption.decrypt(encryptedToken)
                    val moneytreeToken = Base64.decode(decryptedToken, Base64.NO_WRAP or Base64.URL_SAFE)
                        .toString(Charsets.UTF_8)
                        .toOAuthCredential(OAuthCredential.serializer())
                    val encodedMoneytreeToken = Json.encodeToString(credentialSerializer, moneytreeToken)
                        .toByteArray()
                        .let { Base64.encodeToString(it, Base64.NO_WRAP or Base64.URL_SAFE) }
                    preferences.edit().putString(ENCODED_MONEYTREE_TOKEN_ID, encodedMoneytreeToken).apply()
                }
            }

            // Remove the old encrypted shared preference store
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // deleteSharedPreferences requires API level 24; older versions delete the XML
                // file directly.
                context.deleteSharedPreferences("MTIsshoTsucho")
            } else {
                encryptedStore.delete()
            }
        } catch (e: Exception) {
            // Any failure is logged and swallowed; because deletion sits inside the try, the
            // legacy file survives and migration is retried on the next init.
            Log.e("TokenStorage", "Failed to migrate old tokens.", e)
        }
    }
}
