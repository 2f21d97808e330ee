/*
 * Draws the caption area of the PIN verification pager: a centred column, padded 20 dp at each
 * side, with an optional highlighted label over a large message chosen from messages.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.pager.PagerState
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.R
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_secondary_110
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_tertiary_attention_100

/**
 * messages is indexed directly by pagerState.currentPage, so with currentPage 2 it needs at least
 * three entries or the lookup throws.
 */
@Composable
internal fun VerifyPinCodePagerPage(
    messageValue: Boolean,
    messages: List<String>,
    pagerState: PagerState,
) {
    // The 88 dp minimum keeps the column at least that tall whether or not the label is shown.
    Column(
        modifier = Modifier.fillMaxWidth().heightIn(min = 88.dp).padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        if (messageValue) {
            // The label uses the attention colour at 15 sp, against 20 sp for the message below.
            Text(
                text = stringResource(R.string.onBoarding_70__0_2_8_2__1_label),
                modifier = Modifier.fillMaxWidth(),
                color = tlv_colors_tertiary_attention_100,
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
            )
            // The 4 dp gap is added only with the label, so the message sits alone when
            // messageValue is false.
            Spacer(modifier = Modifier.size(4.dp))
        }
        // The message follows the pager's current page, not the page being drawn.
        Text(
            text = messages[pagerState.currentPage],
            color = tlv_colors_secondary_110,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
        )
    }
}
