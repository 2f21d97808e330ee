/*
 * Fits one line of text into its slot by shrinking the font. Both public composables delegate to
 * ShrinkingText and differ only in their test for too large. Each layout pass reports through
 * onTextLayout, which either lowers the size held in state, causing another layout, or marks the
 * text as fitting so that it is drawn.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

/**
 * Scale applied to the font size each time the text does not fit.
 */
private const val SHRINK_STEP = 0.9f

/**
 * One-line text that starts at fontSize and shrinks until it fits the width it is given. It is
 * drawn only once it fits, so the oversized first passes never show.
 */
@Composable
fun AutoSizeText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = LocalTextStyle.current.fontSize,
    fontWeight: FontWeight? = null,
    textAlign: TextAlign? = null,
) = ShrinkingText(text, modifier, color, fontSize, fontWeight, textAlign) { it.didOverflowWidth }

/**
 * [AutoSizeText] that also shrinks until the line is no taller than maxHeight.
 */
@Composable
fun AdjustmentSizeText(
    text: String,
    maxHeight: Dp,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = LocalTextStyle.current.fontSize,
    fontWeight: FontWeight? = null,
    textAlign: TextAlign? = null,
) {
    // Converted with the current density, so the callback compares pixels with pixels.
    val maxHeightPx = with(LocalDensity.current) { maxHeight.toPx() }
    ShrinkingText(text, modifier, color, fontSize, fontWeight, textAlign) {
        it.didOverflowWidth || it.size.height > maxHeightPx
    }
}

/**
 * Runs a state loop of layout, test and shrink by SHRINK_STEP until the test passes or the size
 * value is 1 or less. Starting at 17sp, the sizes go 17, 15.3, 13.77 and so on.
 */
@Composable
private fun ShrinkingText(
    text: String,
    modifier: Modifier,
    color: Color,
    fontSize: TextUnit,
    fontWeight: FontWeight?,
    textAlign: TextAlign?,
    tooLarge: (TextLayoutResult) -> Boolean,
) {
    // Starts again from fontSize whenever the text or the size asked for changes.
    var scaledSize by remember(text, fontSize) { mutableStateOf(fontSize) }
    // Reset together with the size, so a new text stays hidden until its own size is found. A
    // change of width alone resets neither value, so the text never grows back.
    var fits by remember(text, fontSize) { mutableStateOf(false) }
    Text(
        text = text,
        modifier = modifier.drawWithContent { if (fits) drawContent() },
        color = color,
        fontSize = scaledSize,
        fontWeight = fontWeight,
        textAlign = textAlign,
        maxLines = 1,
        softWrap = false,
        onTextLayout = { layout ->
            if (tooLarge(layout) && scaledSize.value > 1f) {
                // The loop stops once the value is 1 or less, so it always ends; text that is
                // still too large is then drawn at that size.
                scaledSize = scaledSize * SHRINK_STEP
            } else {
                fits = true
            }
        },
    )
}
