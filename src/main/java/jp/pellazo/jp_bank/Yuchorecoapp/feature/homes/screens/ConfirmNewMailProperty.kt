package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

// The confirmation field is backed by the state's newEmail.
private object ConfirmNewMailProperty : (MailAddressChangeViewModel.State) -> String {
    /**
     * Maps the state's newEmail onto the confirmation field.
     */
    override fun invoke(state: MailAddressChangeViewModel.State): String {
        return state.newEmail
    }
}
