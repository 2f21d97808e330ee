/*
 * Provides two bold 15sp button labels and a calendar icon as singleton composable lambdas that
 * are reused across recompositions. The three values match those in
 * ComposableSingletonsManualTransactionCreateKt entry by entry but are separate copies, so editing
 * one here leaves the other screen unchanged.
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
 * 手動口座：口座詳細画面
 */
object ComposableSingletonsManualAccountDetailKt {
    /**
     * Needs a row scope such as a button's content. It is drawn in the secondary color, unlike the
     * white label that follows.
     */
    internal val lambda_1: @Composable (RowScope.() -> Unit) = {
        Text(
            text = stringResource(R.string.home_493__1_1_5_1_6_button),
            fontSize = 15.sp,
            color = tlv_colors_secondary_110,
            fontWeight = FontWeight.Bold,
        )
    }
    internal val lambda_2: @Composable (RowScope.() -> Unit) = {
        Text(
            text = stringResource(R.string.home_477__1_1_5_0_5_button),
            color = tlv_colors_white,
            fontSize = 15.sp,
            fontWeight = FontWeight.Bold,
        )
    }
    /**
     * A null contentDescription makes accessibility services skip this icon, so the control it
     * sits in must carry its own label.
     */
    internal val lambda_3: @Composable (() -> Unit) = {
        Icon(
            painter = painterResource(R.drawable.ic_calendar),
            tint = tlv_colors_primary_100,
            contentDescription = null
        )
    }
}
