/*
 * Opens the url in a custom tab; if no activity can handle it, ActivityNotFoundException is caught
 * and onChromeError runs instead.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.onboarding.signup

import android.content.ActivityNotFoundException
import android.content.Context

import jp.pellazo.jp_bank.Yuchorecoapp.core.externalnav.customtab.OpenCustomTab

internal fun openChromeTab(context: Context, url: String, onChromeError: () -> Unit) {
    try {
        OpenCustomTab.openTab(context, url)
    } catch (e: ActivityNotFoundException) {
        e.stackTrace
        onChromeError()
    }
}
