/*
 * Re-exposes three composable lambdas held in ComposableSingletonsManualTransactionCreateKt as
 * static fields; the first two need a RowScope receiver, the third takes none.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal object ComposableSingletonsManualTransactionCreate {
    @JvmField
    val lambda1: @Composable (RowScope.() -> Unit) = ComposableSingletonsManualTransactionCreateKt.lambda_1

    @JvmField
    val lambda2: @Composable (RowScope.() -> Unit) = ComposableSingletonsManualTransactionCreateKt.lambda_2

    @JvmField
    val lambda3: @Composable (() -> Unit) = ComposableSingletonsManualTransactionCreateKt.lambda_3
}
