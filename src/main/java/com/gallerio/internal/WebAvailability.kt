package com.gallerio.internal

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.browser.customtabs.CustomTabsService
import com.gallerio.internal.util.queryIntentServicesCompat
import com.gallerio.internal.util.resolveActivityCompat

/**
 * Finds the browser that shows the SDK's pages: the default browser when it supports Custom Tabs,
 * else the first one that does.
 */
internal object WebAvailability {
    private const val CATEGORY_TWA = "androidx.browser.trusted.category.TrustedWebActivities"
    private const val CATEGORY_IMMERSIVE = "androidx.browser.trusted.category.ImmersiveMode"

    /** The result of the last check. */
    var browserStatus: BrowserStatus = BrowserStatus.Undefined
        private set

    fun getBrowserStatus(context: Context): BrowserStatus {
        val pm = context.packageManager
        val defaultBrowser = pm.resolveActivityCompat(
            Intent(Intent.ACTION_VIEW, Uri.parse("https://")), PackageManager.MATCH_DEFAULT_ONLY
        )?.activityInfo?.packageName
        val services = pm.queryIntentServicesCompat(
            Intent(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION), PackageManager.GET_RESOLVED_FILTER
        )
        val service = services.firstOrNull { it.serviceInfo?.packageName == defaultBrowser } ?: services.firstOrNull()
        browserStatus = service?.let {
            BrowserStatus.CustomTab(
                customTabPackage = it.serviceInfo.packageName,
                twaCapable = it.filter?.hasCategory(CATEGORY_TWA) == true,
                twaImmersive = it.filter?.hasCategory(CATEGORY_IMMERSIVE) == true,
            )
        } ?: BrowserStatus.Error
        return browserStatus
    }
}
