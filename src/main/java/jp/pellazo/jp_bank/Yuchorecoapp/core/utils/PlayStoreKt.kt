/*
 * Sends a view intent for the store listing of packageName.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.core.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens the app's page in the Play Store, or in the browser when no store app is installed.
 */
fun openPlayStore(packageName: String, context: Context) {
    try {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
    } catch (e: ActivityNotFoundException) {
        // Reached only when no app handles the market scheme. If nothing handles the web URL
        // either, that second ActivityNotFoundException is thrown to the caller.
        context.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
        )
    }
}
