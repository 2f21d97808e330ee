/*
 * Selector that reads the isFinishedSendOTP flag from the view-model state as a Boolean.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

private object IsFinishedSendOtpProperty : (MailAddressChangeViewModel.State) -> Boolean {
    override fun invoke(state: MailAddressChangeViewModel.State): Boolean {
        return state.isFinishedSendOTP
    }
}
