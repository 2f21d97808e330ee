/*
 * Holds two bold button labels and a calendar icon as composable lambdas on a singleton, created
 * once and reused whenever the screen recomposes. No state is shared between them. Each reads its
 * resources when composed, and they mirror the values in ComposableSingletonsManualAccountDetailKt
 * without being linked to them.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.R
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_primary_100
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_secondary_110
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_white

/**
 * 手動入出金：新規登録画面
 */
object ComposableSingletonsManualTransactionCreateKt {
    /**
     * The RowScope receiver restricts this label to row scopes such as a button's content.
     */
    internal val lambda_1: @Composable (RowScope.() -> Unit) = {
        Text(
            text = stringResource(R.string.home_493__1_1_5_1_6_button),
            fontSize = 15.sp,
            color = tlv_colors_secondary_110,
            fontWeight = FontWeight.Bold,
        )
    }
    /**
     * White text, so it is readable only on a dark or filled background supplied by the caller.
     */
    internal val lambda_2: @Composable (RowScope.() -> Unit) = {
        Text(
            text = stringResource(R.string.home_477__1_1_5_0_5_button),
            color = tlv_colors_white,
            fontSize = 15.sp,
            fontWeight = FontWeight.Bold,
        )
    }
    /**
     * With contentDescription set to null, screen readers ignore this icon, so any meaning it
     * carries must come from nearby text.
     */
    internal val lambda_3: @Composable (() -> Unit) = {
        Icon(
            painter = painterResource(R.drawable.ic_calendar),
            tint = tlv_colors_primary_100,
            contentDescription = null
        )
    }
}
