/*
 * Adapts SignUpViewModel.emailChanged into a (String) -> Unit, passing each value straight
 * through.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.onboarding.signup

class EmailChangedFunction(
    private val receiver: SignUpViewModel,
) : Function1<String, Unit> {
    override fun invoke(p0: String) {
        receiver.emailChanged(p0)
    }
}
