/*
 * Draws a clickable icon whose image follows the visibility flag; a click passes the inverted flag
 * back to the caller, which owns the state.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.R

@Composable
fun PasswordVisibilityIcon(
    passWordVisible: Boolean,
    setPassWordVisible: (Boolean) -> Unit,
) {
    // The on drawable shows while the text is visible, the off drawable while hidden.
    val rid = if (passWordVisible) {
        R.drawable.ic_visibility_on
    } else {
        R.drawable.ic_visibility_off
    }
    // The click lambda below is keyed on both inputs, so after the flag flips it is rebuilt and
    // the next click sends the opposite value again.
    val painter = painterResource(rid)
    // Toggles visibility of the password field
    val onClick = remember(setPassWordVisible, passWordVisible) {
        { setPassWordVisible(!passWordVisible) }
    }
    Image(
        painter = painter,
        contentDescription = null,
        modifier = Modifier.clickable(onClick = onClick)
    )
}
