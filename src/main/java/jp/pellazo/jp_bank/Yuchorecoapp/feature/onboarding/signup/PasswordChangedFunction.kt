/*
 * Adapts SignUpViewModel.passwordChanged into a (String) -> Unit, forwarding each entered value
 * unchanged.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.onboarding.signup

class PasswordChangedFunction(
    private val receiver: SignUpViewModel,
) : Function1<String, Unit> {
    override fun invoke(p0: String) {
        receiver.passwordChanged(p0)
    }
}
