package jp.pellazo.jp_bank.Yuchorecoapp.feature.onboarding.signup

/**
 * VM の getTwoFactorTimeForPreference を invoke する
 */
internal class TwoFactorTimeCall(private val model: SendEmailViewModel) {
    /**
     * Restart time is set only when a stored value exists; null skips it.
     */
    suspend operator fun invoke() = model.getTwoFactorTimeForPreference()?.also {
        model.setRestartTime(it)
    }
}
