/*
 * Wraps the Material 3 Button with fixed defaults: a 1 dp black border, black content on the theme
 * surface colour at 2 dp elevation, and 14 by 6 dp padding. Every parameter is passed straight to
 * Button, so a caller changes any default by naming that argument.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.mtlink.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.utils.surfaceColorAtElevation

/**
 * Passing null for border removes the outline. The default colors are read from MaterialTheme
 * during composition, so they follow whichever theme encloses the button.
 */
@Composable
fun CustomButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    border: BorderStroke? = BorderStroke(1.dp, Color.Black),
    colors: ButtonColors = ButtonDefaults.buttonColors(
        containerColor = MaterialTheme.colorScheme.surfaceColorAtElevation(2.dp),
        contentColor = Color.Black
    ),
    contentPadding: PaddingValues = PaddingValues(horizontal = 14.dp, vertical = 6.dp),
    content: @Composable RowScope.() -> Unit
) {
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = colors,
        border = border,
        contentPadding = contentPadding,
        content = content
    )
}

/**
 * With empty content, this preview shows only the border, fill and padding.
 */
@Preview(showBackground = true)
@Composable
private fun CustomButtonPreview() {
    CustomButton(onClick = {}, content = {})
}
