/*
 * Writes an empty string as the new mail through insertNewMailForPreference and returns its
 * success flag.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.model.session.WipScreen

import timber.log.Timber

internal suspend fun MailAddressConfirmViewModel.insertEmptyNewMail(): Boolean {
    return insertNewMailForPreference.invoke("").also { success ->
        if (success) {
            Timber.Forest.d("insertNewMailForPreference: Success")
            storeWipScreen(WipScreen.NONE)
        }
    }
}
