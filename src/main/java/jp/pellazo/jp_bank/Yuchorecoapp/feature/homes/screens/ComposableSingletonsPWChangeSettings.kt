/*
 * Provides three reusable composable text lambdas as static fields: a bold white 15sp label from a
 * string resource for RowScope content, and two identical 16sp labels with a fixed Japanese
 * literal and no receiver.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.R
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_white

internal object ComposableSingletonsPWChangeSettings {
    @JvmField
    val lambda1: @Composable (RowScope.() -> Unit) = {
        Text(
            text = stringResource(R.string.settings_236__4_1_1__8_button),
            color = tlv_colors_white,
            fontSize = 15.sp,
            fontWeight = FontWeight.Bold
        )
    }

    @JvmField
    val lambda2: @Composable (() -> Unit) = {
        Text(
            text = "パスワード",
            fontSize = 16.sp
        )
    }

    @JvmField
    val lambda3: @Composable (() -> Unit) = {
        Text(
            text = "パスワード",
            fontSize = 16.sp
        )
    }
}
