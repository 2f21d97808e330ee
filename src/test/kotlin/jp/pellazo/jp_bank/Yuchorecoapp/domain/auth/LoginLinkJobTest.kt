/*
 * Runs the login-link flow end to end. A signed-in app with a PIN is launched by a view intent
 * that carries a mailed login link. It must first show the lock screen, and only after the PIN is
 * typed does it pass the link to the linking SDK. mailedLoginLink obtains that link beforehand,
 * through a separate activity that is destroyed afterwards. LinkBrowser plays the browser and
 * records the pages it opens.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.auth

import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import com.gallerio.LinkAuthOptions
import com.gallerio.LinkBrowser
import com.gallerio.LinkBrowser.Companion.await
import com.gallerio.MoneytreeLink
import com.gallerio.MoneytreeLinkException
import com.gallerio.listener.Action
import jp.pellazo.jp_bank.Yuchorecoapp.app.StartedApp
import jp.pellazo.jp_bank.Yuchorecoapp.core.navigation.HomeRoute
import jp.pellazo.jp_bank.Yuchorecoapp.core.navigation.VerifyPassCodeRoute
import jp.pellazo.jp_bank.Yuchorecoapp.data.signInTheApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * In a process of its own: a login link opens the app (through the manifest's launcher);
 * once the lock screen was shown and the PIN dismissed it, the app hands the link to the linking
 * SDK, which opens it at the sign-in stand-in and signs in (the test plays the browser).
 */
class LoginLinkJobTest : StartedApp() {
    // the SDK reads its host as the process starts
    private val stub = LinkBrowser.stub

    @Test
    fun loginLinkIsHandedToTheSdkOnceTheAppIsUnlocked() {
        backend.signInTheApp(app)
        val link = mailedLoginLink("user@example.com")

        // lateinit because the browser's lambda captures main before launch assigns it; the lambda
        // reads main only when the browser calls it.
        lateinit var main: ActivityController<ComponentActivity>
        val browser = LinkBrowser(app) { main.get() }
        main = host.launch(Intent(Intent.ACTION_VIEW, link))
        val locked = VerifyPassCodeRoute.VerifyPassCode.mainRoute
        // Waits up to the 15_000 limit for the top route to equal the lock screen's route; takeIf
        // turns any other route into null.
        assertNotNull(host.runUntil(15_000) { host.routes(main.get()).firstOrNull()?.takeIf { it == locked } })
        // the link waits for the lock screen
        assertNull(shadowOf(main.get()).peekNextStartedActivity())

        "1234".forEach { host.click(main.get(), "$it") }
        // the SDK opens the link's start page, which sends the browser back to the app with a code,
        // and signs in with it
        browser.browse()
        // The first page the browser opened must be the link's continue page.
        assertEquals("/magic-link/continue", browser.pages.first().path)
        assertTrue(MoneytreeLink.instance.isLoggedIn())
        // startsWith, because the current route may carry more after the home root's main route.
        assertTrue(host.routes(main.get()).first().startsWith(HomeRoute.Root.mainRoute))
    }

    /** The user left the SDK's sign-in page (opened from another screen) to ask for a login link by mail. */
    private fun mailedLoginLink(email: String): Uri {
        // A separate screen, so the sign-in page that authorize opens has an activity of its own;
        // it is destroyed once the link is sent.
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        LinkBrowser(app) { screen.get() }.apply {
            setUp()
            MoneytreeLink.instance.authorize(screen.get(), LinkAuthOptions.builder().buildAuthorize())
            browse { null }
        }
        // Stays null until the SDK calls back. await polls it, and only true, from onSuccess,
        // passes.
        var sent: Boolean? = null
        MoneytreeLink.instance.requestLoginLink(email, MoneytreeLink.ML_DESTINATION_SETTINGS, object : Action {
            override fun onSuccess() { sent = true }
            override fun onError(exception: MoneytreeLinkException) { sent = false }
        })
        assertEquals(true, await { sent })
        screen.destroy()
        // getValue throws if the stub recorded no link for this address.
        return Uri.parse(stub.mailedLinks.getValue(email))
    }
}
