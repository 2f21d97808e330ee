/*
 * Unlocks with 1234, then opens the passcode check from settings. Codes are typed digit by digit
 * as clicks on the nodes whose text is each digit. A mismatched pair must leave the stored PIN at
 * 1234 and show the mismatch label; a matching pair must return to settings and replace it. The
 * biometric switch is toggled last and its stored value polled.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.app

import jp.pellazo.jp_bank.Yuchorecoapp.R
import jp.pellazo.jp_bank.Yuchorecoapp.core.navigation.HomeRoute
import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.implementation.UserSessionManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The passcode change and the biometric switch of the settings, from a signed-in start
 * through the app's navigation: the current passcode opens the change, a new one is entered twice
 * (a differing confirmation starts over) and stored; the switch stores the biometric choice.
 * In a process of its own (signed-in app).
 */
class PassCodeChangeJobTest : StartedApp() {
    @Test
    fun currentPasscodeOpensTheChangeAndTheConfirmedCodeIsStored() {
        signIn()
        val main = launchPastTheLock()
        val session = HostProcess.singleton<UserSessionManager>(app)
        // Each character is a separate click on the node showing that digit, so "5678" is four
        // clicks.
        fun type(code: String) = code.forEach { host.click(main.get(), "$it") }
        host.click(main.get(), app.getString(R.string.home_136__common__16_icon))
        awaitInnerRoute(main, HomeRoute.Setting.mainRoute)

        host.click(main.get(), app.getString(R.string.settings_203__4_0_0__7_button))
        awaitInnerRoute(main, HomeRoute.PassCodeVerify.mainRoute)
        type("1234")
        awaitInnerRoute(main, HomeRoute.PassCode.mainRoute)

        type("5678")
        type("5679")
        // Checked right after typing, with no wait: the label must already be shown.
        assertTrue(host.shows(main.get(), app.getString(R.string.settings_275__4_3_1_2__1_label)))
        // The mismatch must store nothing: the PIN is still the one signIn set.
        assertEquals("1234", runBlocking { session.getPinCode() })
        type("5678")
        type("5678")
        awaitInnerRoute(main, HomeRoute.Setting.mainRoute)
        // Polls until the stored PIN differs from 1234, then requires it to be exactly 5678.
        assertEquals("5678", host.runUntil(5_000) { runBlocking { session.getPinCode() }.takeIf { it != "1234" } })

        // A fixed one-second pause before the toggle; the block always yields null, so the full
        // second passes.
        host.runUntil(1_000) { null }
        host.toggle(main.get(), app.getString(R.string.onBoarding_64__0_2_0_1_10_6__1_label))
        // getBiometric stays empty until a choice is stored; turning the switch on must store
        // "enable".
        assertEquals("enable", host.runUntil(5_000) { runBlocking { session.getBiometric() }.takeIf { it.isNotEmpty() } })
    }
}
