/*
 * Keeps two button labels as composable lambdas on a singleton, so the same instances are reused
 * on every recomposition. Each one resolves its string resource at composition time and holds no
 * state.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.R
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_secondary_110

/**
 * メールアドレス変更確認画面
 *
 *
 * @suppress
 */
object ComposableSingletonsMailAddressConfirmKt {
    /**
     * Both lambdas here take a RowScope receiver, so they can only be called from a row scope such
     * as a button's content. This one uses fixed white rather than a theme color.
     */
    internal val lambda_1: @Composable (RowScope.() -> Unit) = {
        Text(
            text = stringResource(R.string.settings_243__4_1_2_0__7_button),
            color = Color.White,
            fontSize = 15.sp,
        )
    }
    internal val lambda_2: @Composable (RowScope.() -> Unit) = {
        Text(
            text = stringResource(R.string.onBoarding_44__0_1_7_0__8_button),
            fontSize = 14.sp,
            color = tlv_colors_secondary_110,
        )
    }
}
