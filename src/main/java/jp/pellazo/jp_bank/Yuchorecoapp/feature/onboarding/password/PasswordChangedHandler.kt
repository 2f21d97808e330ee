package jp.pellazo.jp_bank.Yuchorecoapp.feature.onboarding.password

/**
 * Forwards every edit of the password field to the view model unchanged.
 */
private class PasswordChangedHandler(
    private val viewModel: PWChangeViewModel,
) : (String) -> Unit {
    override fun invoke(p1: String) {
        viewModel.passwordChanged(p1)
    }

}
