/*
 * Chooses which installed browser package should host Custom Tabs. Its PackageManager wrappers use
 * the ResolveInfoFlags overloads on newer APIs and the int-flag overloads before that.
 * getBestBrowserPackage collects the apps that handle http links, keeps those that also expose the
 * Custom Tabs service, and then returns the highest-ranked candidate among them.
 */
@file:JvmName("CustomTabHelperKt")

package jp.pellazo.jp_bank.Yuchorecoapp.core.externalnav.customtab

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Build
import androidx.browser.customtabs.CustomTabsService

private val CHROME_BROWSERS = listOf(
    "com.android.chrome",
    "com.google.android.apps.chrome",
    "com.android.chrome.beta",
    "com.android.chrome.dev"
)

internal fun Context.getBestBrowserPackage(): String? {
    // A view intent for an http URL, used to ask which activities handle web links.
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com"))

    // Get ALL apps that registered to handle http:// links
    val packageManager = packageManager
    val resolvedActivityList =
        packageManager.queryIntentActivitiesSafe(
            intent,
            PackageManager.MATCH_ALL
        )
    // The packages that resolve http links and also offer the Custom Tabs service.
    val packagesSupportingCustomTabs =
        resolvedActivityList.map { it.activityInfo.packageName }.filter { packageName ->
            val serviceIntent = Intent(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION).setPackage(packageName)
            packageManager.resolveServiceSafe(serviceIntent) != null
        }

    // Get default browser app (might not support custom tabs)
    val defaultViewHandlerInfo =
        packageManager.resolveActivitySafe(intent, PackageManager.MATCH_DEFAULT_ONLY)
            ?.activityInfo
            ?.packageName

    // Insertion order is the ranking: the default handler first, then the listed browser packages,
    // then the other supporting apps; the set drops duplicates but keeps first-insertion order.
    // Example: the default handler lacks the service, the first listed package is not installed,
    // and the second is; the second is returned ahead of any other supporting app.
    val candidates = buildSet {
        defaultViewHandlerInfo?.let { add(it) }
        addAll(CHROME_BROWSERS)
        addAll(packagesSupportingCustomTabs)
    }.toList()

    // Candidates not installed or without the service are filtered out; returns null when no app
    // handles http links with Custom Tabs.
    return candidates.firstOrNull { it in packagesSupportingCustomTabs }
}

private fun PackageManager.queryIntentActivitiesSafe(
    intent: Intent,
    flags: Int
): List<ResolveInfo> {
    return if (supportsResolveInfoFlags()) {
        queryIntentActivities(intent, PackageManager.ResolveInfoFlags.of(flags.toLong()))
    } else {
        @Suppress("DEPRECATION")
        queryIntentActivities(intent, flags)
    }
}

private fun PackageManager.resolveActivitySafe(
    intent: Intent,
    flags: Int
): ResolveInfo? {
    return if (supportsResolveInfoFlags()) {
        resolveActivity(intent, PackageManager.ResolveInfoFlags.of(flags.toLong()))
    } else {
        @Suppress("DEPRECATION")
        resolveActivity(intent, flags)
    }
}

private fun PackageManager.resolveServiceSafe(intent: Intent): ResolveInfo? {
    return if (supportsResolveInfoFlags()) {
        resolveService(intent, PackageManager.ResolveInfoFlags.of(0))
    } else {
        @Suppress("DEPRECATION")
        resolveService(intent, 0)
    }
}

/**
 * TIRAMISU is API 33, where the ResolveInfoFlags overloads exist; all three wrappers branch on
 * this check.
 */
private fun supportsResolveInfoFlags() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
