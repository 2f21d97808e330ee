/*
 * Signs a user in through StartedApp's backend and makes a SessionViewModel, then waits until it
 * asks for consent to the terms. After the consent, a second view model made on a new activity
 * must not ask again. This shows that the confirmed version is stored and then compared on the
 * next start.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.shared

import com.airbnb.mvrx.withState
import jp.pellazo.jp_bank.Yuchorecoapp.app.StartedApp
import jp.pellazo.jp_bank.Yuchorecoapp.data.signInTheApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

/**
 * In a process of its own: a signed-in start asks for consent to terms newer than the user
 * confirmed (Remote Config kiyaku_version against the stored confirmations); after consent the
 * next start asks no more.
 */
class TermsConsentJobTest : StartedApp() {
    @Test
    fun newerTermsAreAskedForUntilConsentedTo() {
        // Signs up a user and stores the session through StartedApp's backend.
        backend.signInTheApp(app)
        // the session view model fetches the terms as its activity starts
        val model = sessionViewModel(activities)
        val asked = awaitState(model) { it.shouldConfirmTermsOfService }
        // The terms offered carry version 20240401 from Remote Config.
        assertEquals(20240401, asked.currentTermsOfVersion!!.version)

        // the dialog's agree button
        model.updateConfirmedTermsOfServiceVersion()
        awaitState(model) { !it.shouldConfirmTermsOfService }

        // the next start
        val next = sessionViewModel(activities)
        // Lets the new view model fetch and compare before the flag is read.
        host.runUntil(3_000) { null }
        assertFalse(withState(next) { it.shouldConfirmTermsOfService })
    }
}
