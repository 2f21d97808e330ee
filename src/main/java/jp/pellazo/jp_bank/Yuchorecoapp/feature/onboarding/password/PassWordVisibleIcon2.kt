/*
 * Draws the same visibility toggle icon but with no color filter, so the drawable keeps its own
 * colors. The caller owns both the flag and its setter, and a tap requests the flipped value.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.onboarding.password

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.R

private class PassWordVisibleIcon2(
    private val passWordVisible2: Boolean,
    private val setPassWordVisible2: (Boolean) -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // True picks ic_visibility_on and false picks ic_visibility_off.
        val image: Painter =
            if (passWordVisible2)
                painterResource(R.drawable.ic_visibility_on)
            else
                painterResource(R.drawable.ic_visibility_off)
        val description = null

        Image(
            painter = image,
            contentDescription = description,
            modifier = Modifier
                .clickable {
                    setPassWordVisible2(!passWordVisible2)
                },
        )
    }
}
