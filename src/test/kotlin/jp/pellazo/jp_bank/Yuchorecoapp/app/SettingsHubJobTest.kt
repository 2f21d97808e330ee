/*
 * Opens settings and checks the pages it hands to the system. Each row that opens a help page
 * fires a view intent, which Robolectric records instead of starting a browser, and openedPage
 * reads that intent back. The terms row first goes through the help web list route, and a row
 * there opens the page.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.app

import android.content.Intent
import jp.pellazo.jp_bank.Yuchorecoapp.R
import jp.pellazo.jp_bank.Yuchorecoapp.core.navigation.HomeRoute
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * The settings tab and the help web list it opens, from a signed-in start through
 * the app's navigation: the help pages open in a custom tab at the URLs of Remote Config's
 * settings_url_for_android (the stand-in's example data). In a process of its own (signed-in app).
 */
class SettingsHubJobTest : StartedApp() {
    @Test
    fun settingsOpenTheFaqAndTheTermsListOpensTheTerms() {
        signIn()
        val main = launchPastTheLock()
        host.click(main.get(), app.getString(R.string.home_136__common__16_icon))
        awaitInnerRoute(main, HomeRoute.Setting.mainRoute)

        // the FAQ row opens the FAQ page
        host.click(main.get(), app.getString(R.string.settings_209__4_0_0__13_button))
        assertEquals("https://example.com/faq", openedPage(main.get()))

        // (a row takes one tap a second)
        host.runUntil(2_500) { null }
        // the terms row opens the help web list, whose first row opens the terms of service
        host.click(main.get(), app.getString(R.string.settings_212__4_0_0__16_button))
        awaitInnerRoute(main, HomeRoute.HomeWebViewList.mainRoute)
        host.click(main.get(), app.getString(R.string.settings_295__4_7_0__3_label))
        assertEquals("https://example.com/terms", openedPage(main.get()))
    }

    /**
     * nextStartedActivity takes the next recorded started intent, or null when there is none, so
     * runUntil polls until one appears. If that intent is not ACTION_VIEW the result is null and
     * the equality check fails.
     */
    private fun openedPage(activity: android.app.Activity): String? =
        host.runUntil(5_000) { shadowOf(activity).nextStartedActivity }
            ?.takeIf { it.action == Intent.ACTION_VIEW }?.dataString
}
