/*
 * Holds two composable lambdas, each drawing a filled back-arrow icon labelled "Back" for
 * accessibility and tinted with tlv_colors_secondary_110.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.core.compose

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_secondary_110

object ComposableSingletonsNavStackAwareBackButton {
    /**
     * Stored in an object, each lambda is created once and shared by every caller; lambda2 draws
     * the same content.
     */
    internal val lambda1: @Composable () -> Unit = {
            Icon(
                Icons.Filled.ArrowBack,
                "Back",
                tint = tlv_colors_secondary_110
            )
    }
    internal val lambda2: @Composable () -> Unit = {
            Icon(
                Icons.Filled.ArrowBack,
                "Back",
                tint = tlv_colors_secondary_110
            )
        }
}
