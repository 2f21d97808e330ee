package com.gallerio.internal

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import at.favre.lib.armadillo.Armadillo
import java.io.IOException
import java.security.GeneralSecurityException

/**
 * SecureStore is a SharedPreferences that uses the given backend when it works,
 * and falls back to Armadillo encrypted preferences otherwise.
 */
class SecureStore
/**
 * All reads and writes are delegated to whichever backend openPreferences chose.
 */
constructor(private val backend: SharedPreferences) : SharedPreferences by backend {

    companion object {
        /**
         * Creates a new SecureStore.
         *
         * @param context Android context
         */
        @JvmStatic
        fun create(context: Context): SecureStore =
                SecureStore(openPreferences(context, SecureStoreMeta(context), ::BackendOpener))

        /**
         * openPreferences opens the preferences file with the most secure method available.
         *
         * @param context Android context
         * @param meta Meta information about the preferences file
         * @param backendOpener Preferences opener method.
         */
        fun openPreferences(
                context: Context,
                meta: SecureStoreMeta,
                backendOpener: (context: Context) -> SharedPreferences
        ): SharedPreferences {
            // Once "armadillo" is recorded, the backend is never tried again.
            if (meta.protocol == "crypto") {
                try {
                    // A write-then-read probe checks the backend before it is trusted.
                    val prefs = backendOpener(context)

                    val ed = prefs.edit()
                    val key = "TestKeyStore"
                    val value = "Testing"
                    val failed = "Failed"
                    ed.putString(key, value)
                    // commit() is synchronous, so the read below sees the probe value.
                    ed.commit()
                    if (prefs.getString(key, failed) == value) {
                        ed.remove(key).commit()
                        // Fallback data is cleared so stale values cannot linger beside the
                        // primary store.
                        meta.updateProtocol("crypto")
                        // The backend works, so the fallback store is cleared
                        Armadillo.create(context, CRYPTO_PREF_NAME).encryptionFingerprint(context).build()
                                .edit().clear().commit()
                        return prefs
                    }
                } catch (e: GeneralSecurityException) {
                    Log.e("SecureStore", "SecurityException: " +
                            "Could be a keystore issue, check the error for more details " +
                            "message: ${e.message}.\n" +
                            "Stacktrace:\n${e.stackTrace.joinToString("\n")}")
                } catch (e: IOException) {
                    Log.e("SecureStore", "IOException: " +
                            "Check to make sure you have enough disk space and that the file doesn't exist." +
                            e.message)
                }
            } else {
                return Armadillo.create(context, CRYPTO_PREF_NAME).encryptionFingerprint(context).build()
            }
            // Reached when the probe value fails to match or the probe throws; the choice is kept
            // for later launches.
            meta.updateProtocol("armadillo")
            return Armadillo.create(context, CRYPTO_PREF_NAME).encryptionFingerprint(context).build()
        }
    }
}
