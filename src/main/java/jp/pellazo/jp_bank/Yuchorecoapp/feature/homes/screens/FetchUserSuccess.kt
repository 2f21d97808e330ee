/*
 * Success handler for the user fetch; it receives the result and leaves state untouched.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.model.result.UsecaseResult

internal object FetchUserSuccess {
    suspend operator fun invoke(success: UsecaseResult.Success<Unit>) {
        /** Ignore **/
    }
}
