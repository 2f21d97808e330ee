/*
 * Tints the colour scheme's surface with its surfaceTint, more strongly as elevation grows.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.core.compose.utils

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.ln

fun ColorScheme.surfaceColorAtElevation(
    elevation: Dp
): Color {

    // At zero elevation the tint is skipped and the plain surface is returned.
    if (elevation == 0.dp) return surface

    // Alpha grows logarithmically: 3.dp gives (4.5 × ln 4 + 2) / 100 ≈ 0.082.
    val alpha = ((4.5f * ln(elevation.value + 1) + 2f) / 100f)
    return surfaceTint.copy(alpha = alpha).compositeOver(surface)
}
