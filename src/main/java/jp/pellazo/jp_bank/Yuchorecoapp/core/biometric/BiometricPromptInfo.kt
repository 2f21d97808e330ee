/*
 * Title and negative-button label shown on the biometric prompt.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.core.biometric

data class BiometricPromptInfo(
    val title: String,
    val negativeButtonText: String
)
