/*
 * Holds two fixed composable lambdas as static fields so callers reuse the same instances: 14sp
 * text from a string resource for row content, and a fixed-size spacer for a lazy list item.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.R

internal object ComposableSingletonsNotification {
    @JvmField
    val lambda1: @Composable (RowScope.() -> Unit) = {
        Text(
            text = stringResource(R.string.notification_177__3_0_0_1__4_button),
            fontSize = 14.sp
        )
    }

    @JvmField
    val lambda2: @Composable (LazyItemScope.() -> Unit) = {
        Spacer(modifier = Modifier.size(28.dp))
    }
}
