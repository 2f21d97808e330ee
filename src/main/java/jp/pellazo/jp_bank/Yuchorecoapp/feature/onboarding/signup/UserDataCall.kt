/*
 * Loads the stored user and returns null when there is none. Otherwise it returns that user, first
 * storing "enable" through storeUid when mtUid is present.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.onboarding.signup

import jp.pellazo.jp_bank.Yuchorecoapp.model.user.User

import timber.log.Timber

/**
 * VM の getUserDataStore を invoke する
 */
internal class UserDataCall(private val model: SendEmailViewModel) {
    suspend operator fun invoke(): User? {
        val userForPreference = model.getUserDataStore() ?: return null
        Timber.d("Got Log / userForPreference: getUserData/ success")
        // When mtUid is null, storeUid is not called.
        if (userForPreference.mtUid != null) {
            model.storeUid("enable")
        }
        return userForPreference
    }
}
