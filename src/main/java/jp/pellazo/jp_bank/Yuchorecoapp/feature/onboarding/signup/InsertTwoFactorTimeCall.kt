/*
 * Saves the current time as the two-factor time, then re-reads it when the save reports success.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.onboarding.signup

import java.time.ZoneId
import java.time.ZonedDateTime

import timber.log.Timber

/**
 * VM の insertTwoFactorTimeForPreference を invoke する
 */
private class InsertTwoFactorTimeCall(private val model: SendEmailViewModel) {
    suspend operator fun invoke(): Boolean {
        // Epoch seconds do not depend on the zone, and toInt() truncates them to an Int.
        val timeEpoch = ZonedDateTime.now(ZoneId.systemDefault()).toEpochSecond().toInt()
        return model.insertTwoFactorTimeForPreference(timeEpoch).also {
            // The save's Boolean is returned unchanged; the follow-up read and log run only for
            // true.
            if (it) {
                model.getTwoFactorTime()
                Timber.d("insertNewPassWordForPreference: Success")
            }
        }
    }
}
