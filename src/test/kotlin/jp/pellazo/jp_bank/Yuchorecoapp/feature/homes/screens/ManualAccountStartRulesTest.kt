/*
 * Drives the manual account screen through the fully started app: it signs in, syncs, passes the
 * lock and opens the screen from home's button. It then checks three things: back navigation, the
 * sum field's input filter and the name length limit. The checks read text shown on screen and
 * field values. The last one asks the process-wide repository for stored manual accounts.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.R
import jp.pellazo.jp_bank.Yuchorecoapp.app.HostProcess
import jp.pellazo.jp_bank.Yuchorecoapp.app.StartedApp
import jp.pellazo.jp_bank.Yuchorecoapp.core.navigation.HomeRoute
import jp.pellazo.jp_bank.Yuchorecoapp.data.financialdata.FinancialDataRepositoryManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The manual account screen's rules from a linked user's start, through home's button: back
 * leaves an untouched screen at once and asks first once a name is typed; the sum takes plain digits,
 * twelve at most; a name over 250 characters is not saved.
 */
class ManualAccountStartRulesTest : StartedApp() {
    @Test
    fun onlyPlainSumsAreTakenAndUnsavedOrOverlongInputAsksFirst() {
        signIn()
        syncAccounts()
        // Returns the activity controller; main is its activity, and every click, type and back
        // press below acts on it.
        val controller = launchPastTheLock()
        val main = controller.get()
        fun open() {
            host.click(main, app.getString(R.string.home_129__1_1_0__7_label))
            // Waiting for the route makes the steps after open() act on the detail screen, not on
            // home.
            awaitInnerRoute(controller, HomeRoute.ManualAccountDetail.mainRoute)
        }
        // takeIf turns false into null so runUntil keeps polling for up to five seconds; a
        // non-null result means the text showed.
        fun shows(text: Int) = host.runUntil(5_000) { host.shows(main, app.getString(text)).takeIf { it } }
        // the view model's state comes back on its own thread
        fun sumShows(sum: String) = assertEquals(sum, host.runUntil(5_000) { host.field(main, 1).takeIf { it == sum } } ?: host.field(main, 1))

        // untouched, back leaves at once
        open()
        main.onBackPressedDispatcher.onBackPressed()
        awaitInnerRoute(controller, HomeRoute.Top.mainRoute)

        // digits only, twelve at most; an empty field clears the sum
        open()
        // Each string replaces field 1 in turn. Only "120" passes: the letter, minus sign, decimal
        // point and thirteenth digit are refused, so ￥120 remains.
        listOf("120", "12a", "-5", "1.5", "1234567890123").forEach { host.type(main, 1, it) }
        sumShows("￥120")
        host.type(main, 1, "")
        sumShows("")

        // a name typed in: back asks before leaving; the dialog's confirm stays
        host.type(main, 0, "x".repeat(251))
        main.onBackPressedDispatcher.onBackPressed()
        assertNotNull(shows(R.string.home_495__1_1_5_1_10_6_1_label))
        // The overlong name stays in field 0 and is used for the save attempt below.
        host.click(main, app.getString(R.string.home_498__1_1_5_1_10_6_4_button))
        // a name over 250 characters is not saved
        host.type(main, 1, "5000")
        host.click(main, "保存")
        assertNotNull(shows(R.string.common_387___10_1__2702_label))
        // Takes the first emission of the stored manual accounts. An empty list means the name
        // blocked the save even with a valid sum.
        assertTrue(runBlocking { HostProcess.made<FinancialDataRepositoryManager>(app).getManualAccounts().first() }.isEmpty())
    }
}
