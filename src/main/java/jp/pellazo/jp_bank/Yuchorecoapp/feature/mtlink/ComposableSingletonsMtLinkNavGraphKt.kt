/*
 * Holds one reusable composable lambda that draws a back-arrow icon with no content description,
 * for slot content such as a back button.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.mtlink

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

@Suppress("unused")
object ComposableSingletonsMtLinkNavGraphKt {
    internal val lambda_1: @Composable (() -> Unit) = {
        Icon(Icons.Default.ArrowBack, null)
    }
}
