/*
 * Runs the syncUser use case once and returns its UsecaseResult to the caller as is.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.model.result.UsecaseResult

import kotlin.Unit

internal suspend fun MailAddressConfirmViewModel.fetchUserSync(): UsecaseResult<Unit> =
    syncUser.invoke()
