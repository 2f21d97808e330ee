/*
 * Requests the Chrome error dialog by passing true to loadShowChromeErrorDialog.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.onboarding.signup

internal fun showChromeError(loadShowChromeErrorDialog: (Boolean) -> Unit) {
    loadShowChromeErrorDialog(true)
}
