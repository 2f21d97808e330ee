package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

/**
 * Returns the stored new mail and puts it into state only when it is non-empty.
 */
internal suspend fun MailAddressConfirmViewModel.loadNewMail(): String? {
    return getNewMailForPreference.invoke()?.also {
        if (it.isNotEmpty()) setNewMail(it)
    }
}
