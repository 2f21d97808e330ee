/*
 * Draws a full-width, rounded, shadowed Surface and stacks the caller's content in a padded Column
 * inside it. The Surface owns shape, colors, border and shadow, while the Column only handles
 * inner padding and vertical arrangement.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * contentColor is derived from containerColor through contentColorFor, so it follows a container
 * override unless passed explicitly; the default border is 0 dp wide.
 */
@Composable
fun CustomCard(
    modifier: Modifier = Modifier,
    shape: Shape = RoundedCornerShape(16.dp),
    containerColor: Color = Color.White,
    contentColor: Color = contentColorFor(containerColor),
    border: BorderStroke? = BorderStroke(width = 0.dp, color = Color.White),
    elevation: Dp = 15.dp,
    contentPadding: PaddingValues = PaddingValues(14.dp),
    verticalAlignment: Arrangement.Vertical = Arrangement.Top,
    content: @Composable () -> Unit
) {
    // fillMaxWidth is chained after the caller's modifier, so the card fills whatever width that
    // chain leaves instead of wrapping its content.
    Surface(
        modifier = modifier
            .fillMaxWidth(),
        shape = shape,
        color = containerColor,
        contentColor = contentColor,
        shadowElevation = elevation,
        border = border
    ) {
        // Padding sits inside the Surface, so contentPadding insets the content without shrinking
        // the shadow or border.
        Column(
            modifier = Modifier.padding(contentPadding),
            verticalArrangement = verticalAlignment
        ) {
            content()
        }
    }
}

@Preview
@Composable
private fun CustomCardPreview() {
    CustomCard(
        content = {
            Text("This is a custom card.")
        }
    )
}
