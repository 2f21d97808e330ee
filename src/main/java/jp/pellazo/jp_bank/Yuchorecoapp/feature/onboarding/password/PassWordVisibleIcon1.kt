/*
 * Draws a tinted eye icon that shows whether a password is visible and lets the user toggle it.
 * The flag and its setter both come from the caller, so the icon keeps no state of its own. A tap
 * asks the caller to flip the flag, and the picture changes only when the caller recomposes with
 * the new value.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.onboarding.password

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.R
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_secondary_80

private class PassWordVisibleIcon1(
    private val passWordVisible1: Boolean,
    private val setPassWordVisible1: (Boolean) -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val image: Painter =
            if (passWordVisible1)
                painterResource(R.drawable.ic_visibility_on)
            else
                painterResource(R.drawable.ic_visibility_off)
        val description = null

        Image(
            painter = image,
            contentDescription = description,
            modifier = Modifier
                .clickable {
                    // Sends the opposite of the value captured at construction: true sends false,
                    // and false sends true.
                    setPassWordVisible1(!passWordVisible1)
                },
            colorFilter = ColorFilter.tint(
                tlv_colors_secondary_80,
            ),
        )
    }
}
