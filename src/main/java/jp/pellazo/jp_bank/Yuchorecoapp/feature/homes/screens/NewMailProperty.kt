package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

// The new mail field is backed by the state's email.
private object NewMailProperty : (MailAddressChangeViewModel.State) -> String {
    /**
     * Maps the state's email onto the new mail field.
     */
    override fun invoke(state: MailAddressChangeViewModel.State): String {
        return state.email
    }
}
