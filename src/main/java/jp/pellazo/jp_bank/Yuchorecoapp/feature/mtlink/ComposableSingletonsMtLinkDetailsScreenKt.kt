/*
 * Keeps three composable lambdas as fields of a single object so callers can pass the same
 * instances as slot content: an empty one, a clear icon, and a scrollable details body. The body
 * takes the caller's content padding and stacks the Moneytree logo above a bold heading and a body
 * text, both read from string resources and separated by fixed spacers. The only state involved is
 * the scroll state remembered inside the body.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.mtlink

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.Image
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.R

@Suppress("unused")
object ComposableSingletonsMtLinkDetailsScreenKt {
    /**
     * Draws nothing, for a slot that needs content but should stay blank.
     */
    internal val lambda_1: @Composable (() -> Unit) = {
    }

    /**
     * Clear icon, for a close button's content.
     */
    internal val lambda_2: @Composable (() -> Unit) = {
        Icon(Icons.Default.Clear, null)
    }

    /**
     * Padding comes after verticalScroll, so it insets the content inside the scrolling area and
     * scrolls with it instead of shrinking the viewport.
     */
    internal val lambda_3: @Composable ((PaddingValues) -> Unit) = { padding: PaddingValues ->
        Column(
            modifier = Modifier.then(Modifier
                .fillMaxWidth())
                .verticalScroll(rememberScrollState())
                .padding(paddingValues = padding),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(Modifier.size(100.dp))
            Image(
                painter = painterResource(R.drawable.moneytree_horizontal_standard),
                contentDescription = "Moneytree-Horizontal-Standard"
            )
            Spacer(Modifier.size(16.dp))
            // This inner column narrows the text by 32dp on each side, so long strings wrap inside
            // that margin.
            Column(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 32.dp)
            ) {
                Text(
                    text = stringResource(R.string.mtLink_117__1_5_0__2_label),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
                Spacer(Modifier.size(24.dp))
                Text(
                    text = stringResource(R.string.mtLink_118__1_5_0__3_label),
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}
