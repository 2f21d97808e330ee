/*
 * Accepts a successful use-case result and does nothing with it.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes

import jp.pellazo.jp_bank.Yuchorecoapp.model.result.UsecaseResult

class FetchUserSuccessHandler {
    suspend operator fun invoke(success: UsecaseResult.Success<Unit>) {}
}
