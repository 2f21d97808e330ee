/*
 * Draws a full-width Material3 Surface card with rounded corners, a thin black border, a small
 * shadow and a lightly elevated surface tint, and stacks its content in a padded Column. Callers
 * can override any of these defaults.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.mtlink.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.utils.surfaceColorAtElevation

/**
 * contentColor is computed from whatever color is passed, so overriding color alone also changes
 * the content color default.
 */
@Composable
fun CustomCard(
    modifier: Modifier = Modifier,
    shape: Shape = RoundedCornerShape(16.dp),
    color: Color = MaterialTheme.colorScheme.surfaceColorAtElevation(2.dp),
    contentColor: Color = contentColorFor(color),
    border: BorderStroke = BorderStroke(1.dp, Color.Black),
    shadowElevation: Dp = 1.dp,
    contentPadding: Dp = 14.dp,
    content: @Composable () -> Unit
) {
    // fillMaxWidth is chained after the caller's modifier, so a width the caller sets earlier in
    // that chain still wins.
    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = shape,
        color = color,
        contentColor = contentColor,
        shadowElevation = shadowElevation,
        border = border
    ) {
        // Padding sits inside the Surface, so background and border reach past the content by
        // contentPadding.
        Column(modifier = Modifier.padding(contentPadding)) {
            content()
        }
    }
}

@Preview
@Composable
private fun CustomCardPreview() {
    // With empty content the preview shows only the padding, border and shape.
    CustomCard(content = {})
}
