/*
 * Draws a full-width card for category items: a Material 3 Surface supplies the shape, colors,
 * border and shadow, and a Column inside it pads and stacks the caller's content vertically. The
 * default text color comes from contentColorFor on the background color.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_secondary_10

// カテゴリ項目用のカードコンテナ
@Composable
fun CategoryItemCard(
    modifier: Modifier = Modifier,
    shape: Shape = RoundedCornerShape(16.dp),
    backgroundColor: Color = Color.White,
    contentColor: Color = contentColorFor(backgroundColor),
    border: BorderStroke? = androidx.compose.foundation.BorderStroke(
        1.dp,
        tlv_colors_secondary_10
    ),
    elevation: Dp = 0.dp,
    contentPadding: Dp = 0.dp,
    verticalAlignment: Arrangement.Vertical = Arrangement.Top,
    content: @Composable () -> Unit,
) {
    // fillMaxWidth is chained after the caller's modifier, so every card spans the available
    // width. A null border draws none.
    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = shape,
        color = backgroundColor,
        contentColor = contentColor,
        shadowElevation = elevation,
        border = border
    ) {
        // Padding sits on the inner Column rather than the Surface, so the background and border
        // reach the edges while the content is inset by contentPadding, which is 0.dp by default.
        Column(
            modifier = Modifier.padding(contentPadding),
            verticalArrangement = verticalAlignment
        ) {
            content()
        }
    }
}

/**
 * Places one line of sample text inside CustomCard.
 */
@Composable
private fun CustomCardPreview() {
    CustomCard {
        Text("カードコンテンツ例")
    }
}
