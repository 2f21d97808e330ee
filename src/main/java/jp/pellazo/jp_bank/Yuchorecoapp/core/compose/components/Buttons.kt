/*
 * Builds the app's buttons in layers. PrimaryFilledButton and SecondaryFilledButton only pick
 * colors for FilledButton, and OnScopeButton wraps the primary button to launch its suspend
 * onClick. SafeButton and SafeIconButton pass each click through the invoker taken from
 * LocalSafeClickableInvoker. OnScopeButton launches a new coroutine on every click, so its clicks
 * are neither queued nor dropped, and its default scope is cancelled when the button leaves
 * composition.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_primary_100
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_secondary_110
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_secondary_20
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_white
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.utils.LocalSafeClickableInvoker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Full-width 48dp button with 12dp corners in the given colors; a disabled button keeps its color
 * at 20% opacity.
 */
@Composable
private fun FilledButton(
    text: String,
    modifier: Modifier,
    enabled: Boolean,
    containerColor: Color,
    contentColor: Color,
    onClick: () -> Unit,
) {
    // The caller's modifier comes first, so any padding or width limit it carries wraps the full
    // width and 48dp height set here.
    Button(
        onClick = onClick,
        modifier = modifier.fillMaxWidth().height(48.dp),
        enabled = enabled,
        shape = RoundedCornerShape(12.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = containerColor,
            contentColor = contentColor,
            disabledContainerColor = containerColor.copy(0.2f),
            disabledContentColor = contentColor,
        )
    ) {
        // Keeps a long label on one line by shrinking it below 17sp instead of wrapping it. The
        // text color is left unspecified, so it follows the button's content color.
        AutoSizeText(text, fontSize = 17.sp)
    }
}

/**
 * Main action of a screen: white text on the primary color.
 */
@Composable
fun PrimaryFilledButton(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit,
) = FilledButton(text, modifier, enabled, tlv_colors_primary_100, tlv_colors_white, onClick)

/**
 * Second action beside a primary one: dark text on the light secondary color.
 */
@Composable
fun SecondaryFilledButton(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit,
) = FilledButton(text, modifier, enabled, tlv_colors_secondary_20, tlv_colors_secondary_110, onClick)

/**
 * Primary button whose click runs in coroutineScope, so onClick may call suspend functions.
 */
@Composable
fun OnScopeButton(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    coroutineScope: CoroutineScope = rememberCoroutineScope(),
    onClick: suspend CoroutineScope.() -> Unit,
) = PrimaryFilledButton(text, modifier, enabled) { coroutineScope.launch(block = onClick) }

/**
 * Button that ignores clicks within intervalMillis of the last click passed on by
 * LocalSafeClickableInvoker (the same debounce as Modifier.safeClickable).
 */
@Composable
fun SafeButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape = ButtonDefaults.shape,
    colors: ButtonColors = ButtonDefaults.buttonColors(),
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    intervalMillis: Long = 1_000,
    content: @Composable RowScope.() -> Unit,
) {
    // Read during composition because the click lambda runs outside it and cannot read a
    // CompositionLocal.
    val safeClickableInvoker = LocalSafeClickableInvoker.current
    // onClick is never called directly: whether and when it runs is up to the invoker, given
    // intervalMillis (1000 by default).
    Button(
        onClick = { safeClickableInvoker.invoke(intervalMillis, onClick) },
        modifier = modifier,
        enabled = enabled,
        shape = shape,
        colors = colors,
        contentPadding = contentPadding,
        content = content,
    )
}

/**
 * IconButton with the debounce of [SafeButton].
 */
@Composable
fun SafeIconButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    intervalMillis: Long = 1_000,
    content: @Composable () -> Unit,
) {
    // Same lookup as in SafeButton, for the same reason.
    val safeClickableInvoker = LocalSafeClickableInvoker.current
    // Unlike SafeButton, no shape, colors or padding are passed here, so IconButton's defaults
    // apply.
    IconButton(
        onClick = { safeClickableInvoker.invoke(intervalMillis, onClick) },
        modifier = modifier,
        enabled = enabled,
        content = content,
    )
}
