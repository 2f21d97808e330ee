/*
 * Writes the current time as epoch seconds through the view model and returns whether the write
 * succeeded, then triggers a refresh of the stored time on success.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import java.time.ZoneId
import java.time.ZonedDateTime

import timber.log.Timber

internal class InsertTwoFactorTimeSuspend(
    private val viewModel: MailAddressConfirmViewModel
) : suspend () -> Boolean {
    // Stores the current time as epoch seconds
    override suspend fun invoke(): Boolean = ZonedDateTime.now(ZoneId.systemDefault())
        .toEpochSecond().toInt()
        .let { viewModel.insertTwoFactorTimeForPreference.invoke(it) }
        .also {
            // getTwoFactorTime runs only when the write returns true, so a false result is
            // returned without a refresh.
            if (it) {
                viewModel.getTwoFactorTime()
                Timber.d("insertNewPassWordForPreference: Success")
            }
        }
}
