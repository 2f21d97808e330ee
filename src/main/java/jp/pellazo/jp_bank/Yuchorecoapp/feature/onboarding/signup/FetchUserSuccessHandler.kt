/*
 * On success, ignores the Unit payload and reloads the stored user data through the view model.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.onboarding.signup

import jp.pellazo.jp_bank.Yuchorecoapp.model.result.UsecaseResult
import kotlin.Unit

/**
 * UsecaseResult.Success のときにユーザー情報を読み込む
 */
private class FetchUserSuccessHandler(private val model: SendEmailViewModel) {
    suspend operator fun invoke(success: UsecaseResult.Success<Unit>) {
        model.getUserDataForPreference()
    }
}
