/*
 * Compose Modifier helpers for three jobs: padding by the system bar insets, with the option to
 * leave the bottom edge unpadded; tracking an element's largest measured height; and throttled
 * clicks. Every safeClickable tap goes through the SafeClickableInvoker from
 * LocalSafeClickableInvoker, so all clicks under one provider share a single last-click time.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.core.compose.utils

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Readers with no provider above them get the factory's default invoker. Providing a new
 * SafeClickableInvoker gives that subtree its own throttle window.
 */
val LocalSafeClickableInvoker = compositionLocalOf { SafeClickableInvoker() }

/**
 * システムBarのインセットの分だけPaddingをする
 * bottomがfalseの場合、下側はPaddingしない
 */
fun Modifier.systemBarsPadding(bottom: Boolean = true): Modifier = composed {
    if (bottom) {
        systemBarsPadding()
    } else {
        // Only the Horizontal and Top sides are padded, so the bottom inset can be handled
        // separately, for example with systemBottomBarPadding.
        windowInsetsPadding(
            WindowInsets.systemBars.only(WindowInsetsSides.Horizontal + WindowInsetsSides.Top)
        )
    }
}

/**
 * システムBarの下側のインセットの分だけPaddingをする
 */
fun Modifier.systemBottomBarPadding(): Modifier = composed {
    this.windowInsetsPadding(
        WindowInsets.systemBars.only(WindowInsetsSides.Bottom)
    )
}

/**
 * heightMax ModifierはLayout時に要素の最大値を取得するModifier
 */
fun Modifier.heightMax(
    height: Dp,
    onChange: (dp: Dp) -> Unit
): Modifier = composed {
    val density = LocalDensity.current
    var modifier = onGloballyPositioned(
        remember<(LayoutCoordinates) -> Unit>(height, density, onChange) {
            {
                val measuredHeight = with(density) { it.size.height.toDp() }
                // With height 40.dp and a measured 56.dp, result is 56.dp and onChange fires. A
                // measured 30.dp keeps 40.dp and reports nothing, so reported values only grow.
                val result = maxOf(height, measuredHeight)
                if (result != height) {
                    onChange(result)
                }
            }
        }
    )

    // 0.dp leaves the element at its own natural height so it can be measured first.
    if (height != 0.dp) {
        modifier = modifier.height(height)
    }

    modifier
}


/**
 * 前回のクリックからdefaultIntervalMillis以内の連続クリックを無視するclickable
 */
fun Modifier.safeClickable(
    defaultIntervalMillis: Long = 1_000,
    enabled: Boolean = true,
    role: Role? = null,
    onClickLabel: String? = null,
    onClick: () -> Unit
): Modifier = composed(inspectorInfo = NoInspectorInfo) {
    // The invoker is read during composition, so the click lambda uses the one from the nearest
    // provider.
    val safeClickableInvoker = LocalSafeClickableInvoker.current
    Modifier.clickable(
        enabled = enabled,
        onClickLabel = onClickLabel,
        role = role,
        onClick = { safeClickableInvoker.invoke(defaultIntervalMillis, onClick) }
    )
}
