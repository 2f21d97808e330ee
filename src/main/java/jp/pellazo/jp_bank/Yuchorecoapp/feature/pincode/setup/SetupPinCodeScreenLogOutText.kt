/*
 * Composable bold 15 sp text labelled from a string resource; tapping it sets the view model's
 * dialog content to LogOut.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.pincode.setup

import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.R
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.DialogContentCase

class SetupPinCodeScreenLogOutText (
    private val viewModel: SetUpPinCodeViewModel
){
    /**
     * As an operator invoke, callers render it as instance(); it must run inside a composable,
     * since stringResource reads the current resources.
     */
    @Composable
    operator fun invoke() {
        Text(
            text = stringResource(id = R.string.onBoarding_58__0_2_0_0__1_button),
            modifier = Modifier.clickable {
                // Runs on every tap, so repeated taps request the LogOut dialog again.
                viewModel.setDialogContent(DialogContentCase.LogOut)
            },
            fontSize = 15.sp,
            fontWeight = FontWeight.Bold
        )
    }

}
