/*
 * No-argument callback that sets the view model's should-save-PIN flag to true when invoked.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.pincode.setup

class PinCodeAlertDialogSavePinCodeAgain(
    private val viewModel: SetUpPinCodeViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.setShouldSavePinCode(true)
    }
}
