/*
 * Draws the text block for one page of an Accompanist pager on the PIN setup screen. For pages 0
 * to 2 it shows a centred column with an optional bold label in the attention colour above that
 * page's own message, both filling the width. Every later page draws nothing.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.pincode.setup

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.pager.PagerScope
import com.google.accompanist.pager.PagerState
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.R
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_secondary_110
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_tertiary_attention_100

/**
 * Example: with page = 1 the column shows messages[1]; with page = 3 nothing is drawn, even if
 * messages has a fourth entry.
 */
@Composable
internal fun PagerScope.SetupPinCodeScreenPagerContent(
    messageValue: Boolean, messages: List<String>,
    pagerState: PagerState,
    page: Int,
) {
    // Only the first three pages show a message.
    if (page < 3) {
        // The 88dp minimum height and vertical centring give each page the same minimum block
        // height, whether or not the label is shown.
        Column(
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .heightIn(min = 88.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The label is one fixed string resource, so when messageValue is true it appears
            // above the message on every shown page.
            if (messageValue) {
                Text(
                    stringResource(R.string.onBoarding_63__0_2_0_2__2_label),
                    modifier = Modifier.fillMaxWidth(),
                    color = tlv_colors_tertiary_attention_100,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
                // This 8dp gap between label and message is only added together with the label.
                Spacer(Modifier.size(8.dp))
            }
            // Each page shows its own message; an index past the end of messages throws.
            Text(
                text = messages[page],
                modifier = Modifier.fillMaxWidth(),
                color = tlv_colors_secondary_110,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
        }
    }
}
