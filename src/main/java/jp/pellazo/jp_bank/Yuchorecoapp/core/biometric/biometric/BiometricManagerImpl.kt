/*
 * Implements the biometric contract on the AndroidX biometric library, using the application
 * context for the availability check and the main-thread executor. Each authenticate call builds a
 * new prompt attached to the given activity, maps the library callbacks onto the caller's lambdas
 * and shows it at once. A final error or success also calls onCancel afterwards, so that lambda
 * marks the end of the prompt in both outcomes.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.core.biometric.biometric

import android.content.Context
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import jp.pellazo.jp_bank.Yuchorecoapp.core.biometric.BiometricManager
import jp.pellazo.jp_bank.Yuchorecoapp.core.biometric.BiometricPromptInfo

class BiometricManagerImpl @Inject constructor(
    @ApplicationContext private val context: Context,
) : BiometricManager {
    private val biometricManager = androidx.biometric.BiometricManager.from(context)

    override val canAuthenticate: Boolean
        get() {
            // Only BIOMETRIC_WEAK is checked; any status other than success, such as no hardware
            // or nothing enrolled, reads as false.
            return biometricManager.canAuthenticate(
                androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_WEAK
            ) == androidx.biometric.BiometricManager.BIOMETRIC_SUCCESS
        }

    override fun authenticate(
        from: FragmentActivity,
        onError: () -> Unit,
        onSuccess: () -> Unit,
        onFailed: () -> Unit,
        promptInfo: BiometricPromptInfo,
        onCancel: () -> Unit,
    ) {
        ContextCompat.getMainExecutor(context).let { executor ->
            BiometricPrompt(
                from,
                executor,
                object : BiometricPrompt.AuthenticationCallback() {
                    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                        super.onAuthenticationError(errorCode, errString)
                        // The negative button is reported as an error, so pressing it also calls
                        // onError and then onCancel.
                        onError()
                        onCancel()
                    }

                    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                        super.onAuthenticationSucceeded(result)
                        onSuccess()
                        onCancel()
                    }

                    // A rejected attempt does not close the prompt, so onFailed can fire several
                    // times before a final error or success.
                    override fun onAuthenticationFailed() {
                        super.onAuthenticationFailed()
                        onFailed()
                    }
                }
            ).authenticate(
                BiometricPrompt.PromptInfo.Builder().apply {
                    // build() rejects an empty title or negative button text here, so both fields
                    // must be non-empty.
                    setTitle(promptInfo.title)
                    setNegativeButtonText(promptInfo.negativeButtonText)
                }.build()
            )
        }
    }
}
