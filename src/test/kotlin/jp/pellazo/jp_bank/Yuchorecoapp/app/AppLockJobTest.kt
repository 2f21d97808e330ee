/*
 * Drives two app-lock journeys through the launched app. The tests sign in, launch, tap PIN digits
 * by their key labels, and read the outermost navigation route to tell whether the lock or home
 * shows. Every wait goes through AppHost.runUntil, and the fixed waits let rejected input settle
 * before the route is read.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.app

import jp.pellazo.jp_bank.Yuchorecoapp.R
import jp.pellazo.jp_bank.Yuchorecoapp.core.navigation.HomeRoute
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * A signed-in start through the manifest's launcher and the app lock it opens on,
 * in a process of its own: the signed-in app's singletons keep reading the one session store.
 */
class AppLockJobTest : StartedApp() {
    // a signed-in user with a PIN starts on the app lock; a wrong PIN is turned down,
    // the right one opens home; back from the background, the lock shows again
    @Test
    fun signedInUserUnlocksWithThePinIntoHomeAndIsLockedAfterAStop() {
        signIn()
        val controller = launchToTheLock()
        val main = controller.get()

        "1235".forEach { host.click(main, "$it") }
        // A condition that is never met makes runUntil wait the full second, so the rejection can
        // settle.
        host.runUntil(1_000) { null }
        assertEquals(LOCKED, host.routes(main).first())

        "1234".forEach { host.click(main, "$it") }
        // Home is recognised by its route prefix, because its full route can carry more after that
        // prefix.
        assertNotNull(host.runUntil(15_000) {
            host.routes(main).firstOrNull()?.takeIf { it.startsWith(HomeRoute.Root.mainRoute) }
        })

        // After the app goes to the background and comes back, the lock must return within the
        // wait.
        leaveAndResume(controller)
        assertNotNull(host.runUntil(15_000) { host.routes(main).firstOrNull()?.takeIf { it == LOCKED } })
    }

    // the app lock after the terms consent over home: the app left and resumed shows the lock once,
    // and the right PIN opens home
    @Test
    fun afterTheTermsConsentTheResumedLockOpensIntoHome() {
        signIn()
        syncAccounts()
        val controller = launchPastTheLock()
        val main = controller.get()
        // Switches on the consent row, found by its label, before tapping the confirm button.
        host.toggle(main, "2024年4月1日" + app.getString(R.string.common_454___10_1__3001_label))
        host.click(main, app.getString(R.string.common_457___10_1__3006_label))
        host.runUntil(1_000) { null }

        // the lock shows once: the right PIN leaves it for home, where the app stays
        leaveAndResume(controller)
        host.runUntil(3_000) { null }
        assertEquals(LOCKED, host.routes(main).first())
        "1234".forEach { host.click(main, "$it") }
        host.runUntil(3_000) { null }
        assertTrue(host.routes(main).first().startsWith(HomeRoute.Root.mainRoute))
    }
}
