package jp.pellazo.jp_bank.Yuchorecoapp.feature.onboarding.signup

/**
 * VM の updateOtpCode を invoke する
 */
private class OtpAuthenticateCall(
    private val model: SendEmailViewModel,
    private val state: SendEmailViewModel.State
) {
    /**
     * The OTP comes from the state captured at construction, not current state.
     */
    suspend operator fun invoke() = model.updateOtpCode(state.otp)
}
