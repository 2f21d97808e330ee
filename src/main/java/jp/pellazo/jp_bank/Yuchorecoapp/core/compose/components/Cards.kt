/*
 * Wraps caller content in a full-width rounded card: a Material3 Surface draws the fill, border
 * and a slight shadow, and an inner Column pads and stacks whatever the content lambda emits.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.FFE7EEEB_color

/**
 * Defaults give a white card with a 1 dp FFE7EEEB_color border and 14 dp inner padding, and
 * callers can override each one.
 */
@Composable
fun CustomCard(
    modifier: Modifier = Modifier,
    color: Color = Color.White,
    border: BorderStroke = BorderStroke(1.dp, FFE7EEEB_color),
    contentPadding: Dp = 14.dp,
    content: @Composable () -> Unit,
) {
    // fillMaxWidth is chained after the caller's modifier, so the card always spans its parent.
    // contentColorFor picks the text color that matches the fill.
    Surface(
        modifier = modifier
            .fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        color = color,
        contentColor = contentColorFor(backgroundColor = color),
        border = border,
        shadowElevation = 1.dp

    ) {
        Column(modifier = Modifier.padding(contentPadding)) {
            content()
        }
    }
}

@Composable
@Preview(showBackground = true)
private fun CustomCardPreview() {
    // Renders an empty card, so the preview shows only the frame, border and padding.
    CustomCard(content = {})
}
