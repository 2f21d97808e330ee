package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

/**
 * Returns the stored two-factor time and passes any non-null value to setRestartTime.
 */
internal suspend fun MailAddressConfirmViewModel.loadTwoFactorTime(): Int? {
    return getTwoFactorTimeForPreference.invoke()?.also { setRestartTime(it) }
}
