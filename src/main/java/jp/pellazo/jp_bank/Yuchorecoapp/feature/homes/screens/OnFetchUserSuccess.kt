/*
 * Handles a successful user fetch by calling getUserDataForPreference on the view model.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.model.result.UsecaseResult

// get user
internal suspend fun MailAddressConfirmViewModel.onFetchUserSuccess(success: UsecaseResult.Success<Unit>) {
    getUserDataForPreference()
}
