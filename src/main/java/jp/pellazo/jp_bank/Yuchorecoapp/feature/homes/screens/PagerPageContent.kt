/*
 * Renders the body of one pager page: the message picked from a list by page index, with an
 * optional bold, attention-coloured label above it. The class holds the inputs shared by all
 * pages. Content is an extension on PagerScope, so it can only be called inside a pager's page
 * lambda, which supplies the page index.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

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
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerScope
import com.google.accompanist.pager.PagerState
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.R
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_secondary_110
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_tertiary_attention_100

/**
 * One pager page: an optional attention label above this page's message, centred in a column at
 * least 88dp tall.
 */
@OptIn(ExperimentalPagerApi::class)
private class PagerPageContent(
    private val messageValue: Boolean,
    private val messages: List<String>,
    private val pagerState: PagerState,
) {

    /**
     * page must lie in 0 until messages.size, or messages[page] throws IndexOutOfBoundsException.
     */
    @Composable
    fun PagerScope.Content(page: Int) {
        // heightIn(min = 88.dp) lets long messages grow the column but keeps short pages at least
        // 88dp tall. Arrangement.Center keeps the content vertically centred in that space whether
        // or not the label is shown.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 88.dp)
                .padding(horizontal = 20.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // messageValue is fixed for the instance, so the label appears on every page or on
            // none; it never depends on page.
            if (messageValue) {
                Text(
                    text = stringResource(
                        id = R.string.onBoarding_70__0_2_8_2__1_label,
                    ),
                    modifier = Modifier.fillMaxWidth(),
                    color = tlv_colors_tertiary_attention_100,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )

                // The 4dp gap exists only together with the label, so without the label the
                // message sits alone in the centre.
                Spacer(modifier = Modifier.size(4.dp))
            }

            // For example, messages = [a, b, c] with page 1 shows b. The text has no fillMaxWidth,
            // but CenterHorizontally still centres it within the column.
            Text(
                text = messages[page],
                color = tlv_colors_secondary_110,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
        }

    }
}
