package jp.pellazo.jp_bank.Yuchorecoapp.feature.onboarding.signup

/**
 * VM の syncUser を invoke する
 */
private class FetchUserSyncCall(private val model: SendEmailViewModel) {
    /**
     * Delegates to the view model's syncUser and returns its result unchanged.
     */
    suspend operator fun invoke() = model.syncUser.invoke()
}
