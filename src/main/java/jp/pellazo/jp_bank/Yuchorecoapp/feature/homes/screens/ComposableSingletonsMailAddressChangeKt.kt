/*
 * Keeps three composable lambdas as fixed values on a singleton object, so every call site reuses
 * the same instance instead of building a new lambda on each recomposition. None of them holds
 * state. Each one reads its string resource and theme color when it is composed, so the text
 * follows the current resources.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.R
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_primary_100
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_secondary_110

/**
 * メールアドレスの変更画面
 *
 *
 * @suppress
 */
object ComposableSingletonsMailAddressChangeKt {
    /**
     * The RowScope receiver means this can only be invoked inside a row scope, such as a button's
     * content slot.
     */
    internal val lambda_1: @Composable (RowScope.() -> Unit) = {
        Text(
            text = stringResource(R.string.home_66__1_0_1_1_1_button),
            fontSize = 15.sp,
            color = tlv_colors_secondary_110
        )
    }
    /**
     * The 27sp line height is 1.5 times the 18sp font size, which keeps wrapped lines of this
     * centered label evenly spaced.
     */
    internal val lambda_2: @Composable (() -> Unit) = {
        Text(
            text = stringResource(R.string.login_18__3_3_0_4_label),
            color = tlv_colors_primary_100,
            fontSize = 18.sp,
            letterSpacing = (0.08).sp,
            lineHeight = 27.sp,
            fontWeight = FontWeight(500),
            textAlign = TextAlign.Center
        )
    }
    internal val lambda_3: @Composable (() -> Unit) = {
        Text(
            text = stringResource(R.string.onBoarding_46__0_1_7_2_1_label),
            color = tlv_colors_primary_100,
            fontSize = 16.sp)
    }
}
