/*
 * Checks that five wrong PINs at the app lock end in the limit dialog and a logout. The test
 * confirms the dialog, waits for the welcome route, and reads the stored PIN from the app's own
 * session manager.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.app

import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.DialogContentCase
import jp.pellazo.jp_bank.Yuchorecoapp.core.navigation.OnboardingRoute
import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.implementation.UserSessionManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test

/** The app lock's attempt limit, in a process of its own as AppLockJobTest. */
class AppLockLimitJobTest : StartedApp() {
    // the fifth wrong PIN ends in the limit dialog, whose confirm logs the user out to the welcome screen
    @Test
    fun fiveWrongPinsLogTheUserOut() {
        signIn()
        val main = launchToTheLock().get()
        // Five wrong entries of four taps each, twenty taps in all.
        repeat(5) { "1235".forEach { host.click(main, "$it") } }
        host.click(main, app.getString(DialogContentCase.LoggedOutByPassCodeMisTake.confirm))

        assertNotNull(host.runUntil(15_000) {
            // lastOrNull reads the route of the innermost navigation host.
            host.routes(main).lastOrNull()?.takeIf { it.startsWith(OnboardingRoute.Top.mainRoute) }
        })
        // The session manager is the app graph's own instance, so this read sees what the logout
        // stored.
        assertEquals("", runBlocking { HostProcess.singleton<UserSessionManager>(app).pinCode.first() })
    }
}
