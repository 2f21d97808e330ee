/*
 * Shows a modal guide pop-up: a dimmed overlay that blocks touches and centres a rounded card
 * holding a guide image, caller text, an optional "don't show again" checkbox and an OK button.
 * SimplePopUp takes its colours and weight as strings, converts them with the private extensions
 * at the bottom, and always builds the Confirm variant through ColumnContent. ColumnContent owns
 * the checkbox state and passes it to NeverAskAgainContent as a value plus a setter. The OK button
 * reports that value through onGuideDismiss; nothing here hides the pop-up, so the caller must
 * stop composing it inside that callback.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.R
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_primary_100
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_secondary_70
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_white

@Composable
fun SimplePopUp(
    bgColor: String,
    fontWeight: String,
    text: String,
    textColor: String,
    onGuideDismiss: (Boolean) -> Unit,
    parentPadding: PaddingValues = PaddingValues()
) {
    // Padding comes before background and clickable, so the parentPadding area is neither dimmed
    // nor touch-blocking. zIndex(1f) lifts the overlay above siblings in the same parent that have
    // a lower z-index.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .padding(parentPadding)
            .zIndex(1f)
            .background(color = Color.Black.copy(alpha = 0.3f))
            // swallows touches so they don't reach the content behind the overlay
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = {}
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier = Modifier
                .padding(vertical = 10.dp)
                .width((LocalConfiguration.current.screenWidthDp.toFloat() / 4f * 3f).dp)
                .align(Alignment.Center),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ColumnContent(
                contentType = ContentColumnType.Confirm,
                onGuideDismiss = onGuideDismiss,
                backgroundColor = bgColor.toColor(),
                text = text,
                textColor = textColor.toColor(),
                fontWeight = fontWeight.toFontWeight()
            )
        }
    }
}

@Composable
fun ColumnContent(
    contentType: ContentColumnType = ContentColumnType.Normal,
    onGuideDismiss: (Boolean) -> Unit,
    backgroundColor: Color,
    text: String,
    textColor: Color,
    fontWeight: FontWeight?
) {
    // Kept in ColumnContent, not in the checkbox, so the OK button can read it. With the Normal
    // type the checkbox is never shown, so dismissal always reports false.
    val (shouldNeverShowAgain, setShouldNeverShowAgain) = remember { mutableStateOf(false) }

    Box(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .background(
                backgroundColor,
                shape = RoundedCornerShape(15.dp)
            ),
        contentAlignment = Alignment.TopStart
    ) {

        // The scroll modifier comes before the padding, so the 20dp inset scrolls with the content
        // when the text is taller than the screen.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(20.dp, 20.dp, 20.dp, 20.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
                Image(
                    painter = painterResource(id = R.drawable.swipe_guide),
                    contentDescription = ""
                )

            Text(text = text, color = textColor, fontSize = 14.sp, fontWeight = fontWeight)

            if (contentType == ContentColumnType.Confirm) {
                // Only the Confirm variant lets the user opt out. Every variant still sends the
                // flag to onGuideDismiss.
                NeverAskAgainContent(shouldNeverShowAgain, setShouldNeverShowAgain)
            }

            TextButton(
                onClick = {
                    onGuideDismiss(shouldNeverShowAgain)
                },
                content = {
                    Text(text = "OK", color = Color.Unspecified)
                },
            )
        }

    }
}

@Composable
fun NeverAskAgainContent(
    shouldNeverShowAgain: Boolean,
    setShouldNeverShowAgain: (Boolean) -> Unit
) {
    Spacer(modifier = Modifier.size(20.dp))
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Card(
            shape = RoundedCornerShape(4.dp),
            elevation = CardDefaults.cardElevation(0.dp),
            border = BorderStroke(2.dp, color = tlv_colors_secondary_70)

        ) {
            Box(
                modifier = Modifier
                    .size(20.dp)
                    .background(color = if (shouldNeverShowAgain) tlv_colors_primary_100 else tlv_colors_white)
                    .clickable {
                        // Flips the value from the last composition. Each click recomposes with
                        // the new state, so repeated taps alternate.
                        setShouldNeverShowAgain(!shouldNeverShowAgain)
                    },
                contentAlignment = Alignment.Center
            ) {
                // The check is always tinted white. On the white unchecked background it is
                // invisible, and it only shows on the primary colour once checked.
                Icon(Icons.Default.Check, contentDescription = "", tint = tlv_colors_white)
            }
        }
        Spacer(modifier = Modifier.size(5.dp))
        Text(text = "今後は表示しない", fontSize = 14.sp)
        Spacer(modifier = Modifier.size(5.dp))
    }
}

/**
 * parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws IllegalArgumentException on
 * anything it does not recognise.
 */
private fun String.toColor() = Color(android.graphics.Color.parseColor(this))
/**
 * Only the exact lowercase strings "bold" and "normal" map to a weight. Anything else, including
 * "Bold", gives null, which leaves Text with its default weight.
 */
private fun String.toFontWeight() =
    if (this == "bold") FontWeight.Bold else if (this == "normal") FontWeight.Normal else null

/**
 * Lays the two button composables out top to bottom, each with an empty click handler.
 */
@Composable
private fun ButtonPreviews() {
    Column (
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        PrimaryFilledButton("Primary Button") {}
        SecondaryFilledButton("Primary Button") {}
    }
}
