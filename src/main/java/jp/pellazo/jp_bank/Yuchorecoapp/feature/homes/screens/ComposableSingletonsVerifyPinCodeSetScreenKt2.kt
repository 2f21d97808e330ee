/*
 * Declares a top-level composable lambda that draws the filled back-arrow icon, tinted with the
 * theme colour tlv_colors_secondary_110.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_secondary_110

/**
 * The null content description marks the icon as decorative.
 */
internal val ComposableSingletonsVerifyPinCodeSetScreenKt2: @Composable () -> Unit = {
    Icon(Icons.Default.ArrowBack, null, tint = tlv_colors_secondary_110)
}
