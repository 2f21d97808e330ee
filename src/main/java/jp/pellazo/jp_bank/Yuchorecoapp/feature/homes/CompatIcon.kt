/*
 * Composable helpers that draw a drawable resource as a tinted Material 3 icon, plus a preview
 * annotation for widgets.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes

import androidx.annotation.DrawableRes
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview

/**
 * An icon drawn from a drawable resource of the app, tinted.
 */
@Composable
fun CompatIcon(
    @DrawableRes resId: Int,
    tint: Color,
    contentDescription: String?,
    modifier: Modifier = Modifier,
) {
    // painterResource loads vector and raster drawables alike. Passing Color.Unspecified as tint
    // keeps the drawable's own colours.
    Icon(
        painter = painterResource(id = resId),
        contentDescription = contentDescription,
        modifier = modifier,
        tint = tint
    )
}

/**
 * A decorative icon drawn from a drawable resource of the app (no content description).
 */
@Composable
fun CompatVectorIcon(
    @DrawableRes resId: Int,
    modifier: Modifier = Modifier,
    tint: Color,
) {
    // A null contentDescription marks the icon as decorative, so accessibility services skip it.
    CompatIcon(resId = resId, tint = tint, contentDescription = null, modifier = modifier)
}

/**
 * Preview of a widget with its background.
 */
@Preview(showBackground = true)
annotation class ExpandWidgetPreviews
