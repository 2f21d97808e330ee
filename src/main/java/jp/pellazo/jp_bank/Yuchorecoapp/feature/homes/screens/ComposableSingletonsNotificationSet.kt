/*
 * Holds one reusable composable lambda for row content: 14sp text from the same string resource
 * that ComposableSingletonsNotification.lambda1 uses, so both show identical text.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.R

internal object ComposableSingletonsNotificationSet {
    @JvmField
    val lambda1: @Composable (RowScope.() -> Unit) = {
        Text(
            text = stringResource(R.string.notification_177__3_0_0_1__4_button),
            fontSize = 14.sp
        )
    }
}
