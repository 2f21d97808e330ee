/*
 * Success handler for the user sync; it ignores the result and changes no state.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.categorize

import jp.pellazo.jp_bank.Yuchorecoapp.model.result.UsecaseResult

class FetchUserSuccessHandler {
    suspend operator fun invoke(success: UsecaseResult.Success<Unit>) {
        // Nothing to do on success.
    }
}
