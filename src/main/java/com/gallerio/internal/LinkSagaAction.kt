/*
 * Base class for one step of a browser-based link flow. action starts the step through execute,
 * and onResult ends it through completeAction, which by default returns control with
 * sagaContext.finishAction. Each step is Parcelable so it can be stored and restored. The
 * companion turns a callback URL into a Uri plus parsed parameters, and opens a Custom Tab.
 */
package com.gallerio.internal

import android.app.Activity
import android.net.Uri
import android.net.UrlQuerySanitizer
import android.os.Parcelable
import androidx.browser.customtabs.CustomTabsIntent

internal abstract class LinkSagaAction() : Parcelable {
    fun action(activity: Activity, sagaContext: LinkSagaContext) {
        execute(activity, sagaContext)
    }

    protected abstract fun execute(activity: Activity, sagaContext: LinkSagaContext)

    fun onResult(activity: Activity, sagaContext: LinkSagaContext) {
        completeAction(activity, sagaContext)
    }

    protected open fun completeAction(activity: Activity, sagaContext: LinkSagaContext) {
        sagaContext.finishAction(activity)
    }

    companion object {
        fun parseCallback(url: String?): LinkCallback {
            requireNotNull(url)
            val uri = Uri.parse(url)
            // Fragment parameters are read as query parameters.
            val params = url.replace("#", "?")
            val sanitizer = UrlQuerySanitizer(params)
            return LinkCallback(uri, sanitizer)
        }

        fun openCustomTab(activity: Activity, uri: Uri) {
            val message = "Opening Custom Tabs with uri: $uri"
            // The tab is pinned to a browser package only when WebAvailability reports a
            // custom-tab browser; otherwise the system picks one.
            val packageName = (WebAvailability.browserStatus as? BrowserStatus.CustomTab)?.customTabPackage

            val intentBuilder = CustomTabsIntent.Builder()
                .setShowTitle(true)

            val customTabsIntent = intentBuilder
                .build()

            if (packageName != null) {
                customTabsIntent.intent.`package` = packageName
            }

            customTabsIntent.launchUrl(activity, uri)

            // Passing 0, 0 turns off the transition animation as the tab opens.
            activity.overridePendingTransition(0, 0)
        }
    }

    data class LinkCallback(val uri: Uri, val params: UrlQuerySanitizer)
}
