/*
 * Compose icon helpers: a cancel icon at a fixed 17dp tinted with a theme secondary color, and an
 * icon inside a BadgedBox whose small dot badge appears only when a flag is set. Neither icon has
 * a content description.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components

import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.R
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_secondary_80

@Composable
fun DeleteIcon(modifier: Modifier = Modifier) {
    Icon(
        painter = painterResource(id = R.drawable.ic_cancel),
        contentDescription = null,
        modifier = modifier.size(17.dp),
        tint = tlv_colors_secondary_80
    )
}

@Composable
fun BadgedIcon(
    painter: Painter,
    enableBadge: Boolean,
    modifier: Modifier = Modifier,
    tint: Color = LocalContentColor.current
) {
    // The badge slot is always passed, but it emits nothing when enableBadge is false, leaving
    // just the icon.
    BadgedBox(
        modifier = modifier,
        badge = {
            if (enableBadge) {
                // A 10dp dot with no content, moved 6dp left and 8dp down from where BadgedBox
                // places its badge.
                Badge(
                    modifier = Modifier
                        .size(10.dp)
                        .offset(x = (-6).dp, y = 8.dp)
                )
            }
        }
    ) {
        // The tint defaults to LocalContentColor, so the icon follows the surrounding content
        // color unless a color is passed.
        Icon(
            painter = painter,
            contentDescription = null,
            tint = tint,
        )
    }
}
