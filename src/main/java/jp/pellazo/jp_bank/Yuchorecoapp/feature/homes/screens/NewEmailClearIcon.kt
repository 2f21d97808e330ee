/*
 * Composable clear icon for the confirmation field: it is drawn only while confirmNewMail is
 * non-empty, and a tap runs ClearNewEmailAction to set newEmail to an empty string.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.R
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_secondary_80

@Composable
internal fun NewEmailClearIcon(
    confirmNewMail: State<String>,
    viewModel: MailAddressChangeViewModel,
) {
    // Reading the State here recomposes the icon on each text change, so clearing the text to
    // empty hides the icon.
    if (confirmNewMail.value.isNotEmpty()) {
        Icon(
            modifier = Modifier
                .size(17.dp)
                .clickable(onClick = ClearNewEmailAction(viewModel)),
            painter = painterResource(R.drawable.ic_cancel),
            contentDescription = null,
            tint = tlv_colors_secondary_80,
        )
    }
}
