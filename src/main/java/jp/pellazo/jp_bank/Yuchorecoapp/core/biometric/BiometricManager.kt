/*
 * Contract for checking biometric availability and running a prompt; if callers omit onFailed,
 * each rejected attempt goes to onError.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.core.biometric

import androidx.fragment.app.FragmentActivity

interface BiometricManager {
    val canAuthenticate: Boolean
    fun authenticate(
        from: FragmentActivity,
        onError: () -> Unit,
        onSuccess: () -> Unit,
        onFailed: () -> Unit = onError,
        promptInfo: BiometricPromptInfo,
        onCancel: () -> Unit
    )
}
