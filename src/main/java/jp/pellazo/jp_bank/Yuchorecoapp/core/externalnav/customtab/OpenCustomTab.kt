/*
 * Opens a URL in a Custom Tab that shows the page title and has instant apps turned off, pinned to
 * the package that handles the URL by default.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.core.externalnav.customtab

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent

object OpenCustomTab {

    fun openTab(context: Context, url: String) {

        val customTabsIntent = CustomTabsIntent.Builder()
        customTabsIntent.setShowTitle(true)
        customTabsIntent.setInstantAppsEnabled(false)
        val uri = Uri.parse(url)
        // This intent is only used to find the handling package and is never launched itself.
        val intent = Intent(Intent.ACTION_VIEW, uri)
        val customTabsIntent2 = customTabsIntent.build()

        // Use the package that handles the URL by default, falling back to Chrome
        val packageName = context.packageManager
            .resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
            ?.activityInfo?.packageName?.takeIf { it != "android" } ?: "com.android.chrome"

        // ifEmpty also sends a resolved but empty package name to the fallback.
        customTabsIntent2.intent.setPackage(packageName.ifEmpty { "com.android.chrome" })
        customTabsIntent2.launchUrl(context, Uri.parse(url))

    }
}
