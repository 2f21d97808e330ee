/*
 * No-argument callback that switches the view model's dialog content to the LogOut case, usable
 * wherever a () -> Unit is expected.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.pincode.setup

import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.DialogContentCase

class SetupPinCodeScreenLogOut (
    private val viewModel: SetUpPinCodeViewModel
): ()-> Unit{
    override fun invoke() {
        viewModel.setDialogContent(DialogContentCase.LogOut)
    }

}
