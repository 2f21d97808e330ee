/*
 * Keeps two composable lambdas as fields of a single object, so callers share the same instances.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import androidx.compose.runtime.Composable

internal object ComposableSingletonsVerifyPinCodeSetScreenKt {
    internal val `lambda-1`: @Composable () -> Unit = { VerifyPinCodeSetTitle() }

    /**
     * Points to the back-arrow icon lambda declared at top level.
     */
    internal val `lambda-2`: @Composable () -> Unit = ComposableSingletonsVerifyPinCodeSetScreenKt2
}
