/*
 * Draws a row of page dots for an Accompanist pager, where the dot for the current page is wider
 * and uses the stronger primary color. With one to three pages each page gets its own dot. With
 * more pages, all pages fold into three dots for first, middle and last. The dots are drawn in
 * reverse order.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_primary_100
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_primary_30

@OptIn(ExperimentalPagerApi::class)
@Composable
fun HorizontalPagerIndicator(
    pagerState: PagerState,
    modifier: Modifier = Modifier,
    indicatorWidth: Dp = 8.dp,
    indicatorHeight: Dp = indicatorWidth,
    activeIndicatorWidth: Dp = 24.dp,
    spacing: Dp = 6.dp,
    indicatorShape: Shape = CircleShape
) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.spacedBy(spacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            val lastIndex = pagerState.pageCount - 1
            val currentPage = pagerState.currentPage

            // Holds for pageCount 1 to 3. For example, 2 pages with currentPage 1 gives [false,
            // true]. Zero pages makes lastIndex -1, which falls into the three-dot branch.
            val indicators = if (lastIndex in 0 until 3) {
                BooleanArray(lastIndex + 1) { it == currentPage }
            } else {
                // More than three pages: first, any middle page, and last page share three dots
                BooleanArray(3) {
                    when (it) {
                        0 -> currentPage == 0
                        // With 5 pages, lastIndex is 4, so pages 1, 2 and 3 all light this middle
                        // dot.
                        1 -> currentPage in 1 until lastIndex
                        else -> currentPage == lastIndex
                    }
                }
            }

            // Because the array is reversed, index 0 (the first page) is drawn rightmost. For
            // example, page 0 of 2 shows an inactive dot on the left and the active dot on the
            // right.
            indicators.reversed().forEach { isActive ->
                val width = if (isActive) activeIndicatorWidth else indicatorWidth
                // Only the width changes when active (24.dp against 8.dp by default). The height
                // stays indicatorHeight, which defaults to the inactive width.
                Box(
                    modifier = if (isActive) {
                        Modifier
                            .size(width = width, height = indicatorHeight)
                            .background(
                                color = tlv_colors_primary_100,
                                shape = indicatorShape
                            )
                    } else {
                        Modifier
                            .size(width = width, height = indicatorHeight)
                            .background(
                                color = tlv_colors_primary_30,
                                shape = indicatorShape
                            )
                    }

                )
            }
        }
    }
}
