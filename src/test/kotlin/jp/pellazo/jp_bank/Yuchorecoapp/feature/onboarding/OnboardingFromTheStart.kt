/*
 * Shared base for the onboarding job tests. start() launches the app's activity and waits for the
 * onboarding top route, and click, type and pause act on that activity. enterTheMailedCode and
 * setUpThePin are steps several jobs pass through, and each first waits for its own route. Every
 * subclass runs a single test and afterwards checks what BackendStubServer's log recorded.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.onboarding

import androidx.activity.ComponentActivity
import jp.pellazo.jp_bank.Yuchorecoapp.app.StartedApp
import jp.pellazo.jp_bank.Yuchorecoapp.core.navigation.HomeRoute
import jp.pellazo.jp_bank.Yuchorecoapp.core.navigation.OnboardingRoute
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.signUp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.android.controller.ActivityController

/**
 * The onboarding jobs from the app's start, through their screens as a user goes: sign-up,
 * login, the 2FA code, PIN setup with biometrics and push opt-in, password
 * recovery, against the backend stand-in. One start a process: a class a job.
 */
abstract class OnboardingFromTheStart : StartedApp() {
    /**
     * Set by start(); every helper reads it, so start() must come first.
     */
    protected lateinit var main: ActivityController<ComponentActivity>

    protected fun start() {
        // The controller is also kept in StartedApp's activities list.
        main = host.launch().also { activities += it }
        awaitInnerRoute(main, OnboardingRoute.Top.mainRoute)
    }

    protected fun click(text: String) = host.click(main.get(), text)

    /** Lets the screen move on (a pager's page turn), as a user waits for it. */
    protected fun pause() = host.runUntil<Unit>(1_500) { null }

    protected fun type(index: Int, text: String) = host.type(main.get(), index, text)

    /** The 2FA screen: a wrong code is answered with its dialog, then the code mailed to [email] is taken. */
    protected fun enterTheMailedCode(email: String) {
        awaitInnerRoute(main, OnboardingRoute.SendEmail.mainRoute)
        // The server logs each one-time code on a line naming the address; the code is the text
        // after its last space. !! fails the test if no such line appears within ten seconds.
        val code = host.runUntil(10_000) { backend.log.lastOrNull { it.startsWith("one-time code") && " for $email:" in it } }!!
            .substringAfterLast(' ')
        // Always differs from the real code: 000000 normally, or 111111 when the real code is
        // 000000.
        type(0, if (code == "000000") "111111" else "000000")
        click("Button onBoarding 42")
        // Dismisses the wrong-code dialog before the real code is typed.
        click("Button onBoarding 36")
        type(0, code)
        click("Button onBoarding 42")
    }

    /** PIN setup: the PIN and its confirmation, biometrics declined, push notifications answered; then home. */
    protected fun setUpThePin(acceptPush: Boolean) {
        awaitInnerRoute(main, OnboardingRoute.SetupPinCode.mainRoute)
        // The same PIN twice, as entry and confirmation, with a pause for the page turn after
        // each.
        repeat(2) {
            "2580".forEach { click("$it") }
            pause()
        }
        click("Button onBoarding 66")
        click(if (acceptPush) "Button notification 403" else "Button notification 402")
        // Onboarding is finished when the first route from host.routes starts with the home root
        // route, within 15 seconds.
        assertTrue(host.runUntil(15_000) { host.routes(main.get()).firstOrNull()?.takeIf { it.startsWith(HomeRoute.Root.mainRoute) } } != null)
    }
}

class SignUpJobTest : OnboardingFromTheStart() {
    @Test
    fun signUpGoesThroughTheCodeAndPinSetupToHome() {
        start()
        click("Button onBoarding 3")
        awaitInnerRoute(main, OnboardingRoute.WelcomeShowCase.mainRoute)
        // Two page turns through the showcase, with a pause for each to settle.
        repeat(2) {
            click("Button onBoarding 10")
            pause()
        }
        click("Button onBoarding 21")
        awaitInnerRoute(main, OnboardingRoute.Signup.mainRoute)
        type(0, "newuser@example.com")
        type(1, "long-enough-pass1")
        // both consents
        host.toggle(main.get(), "Label onBoarding 28")
        host.toggle(main.get(), "Label settings 295")
        click("Button onBoarding 31")
        enterTheMailedCode("newuser@example.com")
        setUpThePin(acceptPush = false)
        // The server records the sign-up itself.
        assertTrue("user signed up: newuser@example.com" in backend.log)
        // Two verify calls: one for the wrong code and one for the right one.
        assertEquals(2, backend.log.count { it == "POST /2fa/verify" })
    }
}

class LoginJobTest : OnboardingFromTheStart() {
    @Test
    fun loginGoesThroughTheCodeAndPinSetupToHomeWithPushOn() {
        // The account exists at the server before the app starts, so login has someone to find.
        backend.signUp("user@example.com", "secret-pass-1")
        start()
        click("Button onBoarding 4")
        awaitInnerRoute(main, OnboardingRoute.Login.mainRoute)
        // login's link to sign-up takes login off the stack, so sign-up's way back is the welcome screen
        click("Link onBoarding 110")
        awaitInnerRoute(main, OnboardingRoute.Signup.mainRoute)
        click("Button onBoarding 32")
        // Going back from sign-up lands on the top route, showing login was removed from the
        // stack.
        awaitInnerRoute(main, OnboardingRoute.Top.mainRoute)
        click("Button onBoarding 4")
        awaitInnerRoute(main, OnboardingRoute.Login.mainRoute)
        // a malformed address is refused before any request, a wrong password by the server
        type(0, "user@")
        type(1, "secret-pass-1")
        click("Button onBoarding 54")
        // Dismisses the refusal dialog before the next attempt.
        click("Button onBoarding 36")
        // No token request means the app stopped the malformed address itself.
        assertEquals(0, backend.log.count { it == "POST /oauth/token" })
        type(0, "user@example.com")
        type(1, "wrong-pass-9")
        click("Button onBoarding 54")
        click("Button onBoarding 36")
        // Only the password is retyped; the address stays from the previous try.
        type(1, "secret-pass-1")
        click("Button onBoarding 54")
        enterTheMailedCode("user@example.com")
        setUpThePin(acceptPush = true)
        // the device's push token reached the backend
        assertTrue("POST /notifications/register_device" in backend.log)
    }
}

class PasswordRecoveryJobTest : OnboardingFromTheStart() {
    @Test
    fun passwordRecoverySetsTheNewPasswordForTheNextLogin() {
        // The account to recover exists at the server before the app starts.
        backend.signUp("reset@example.com", "old-password-1")
        start()
        click("Button onBoarding 4")
        click("Link onBoarding 94")
        awaitInnerRoute(main, OnboardingRoute.PasswordRecovery.mainRoute)
        // an unknown address gets a dialog
        type(0, "nobody@example.com")
        click("Button onBoarding 79")
        // Dismisses the unknown-address dialog.
        click("Button onBoarding 36")
        type(0, "reset@example.com")
        click("Button onBoarding 79")
        enterTheMailedCode("reset@example.com")
        awaitInnerRoute(main, OnboardingRoute.PasswordChange.mainRoute)
        // a too-short password can't be sent
        type(0, "short1")
        type(1, "short1")
        // The send button stays disabled for a password this short.
        assertFalse(host.enabled(main.get(), "Common 26 button"))
        type(0, "new-password-1")
        type(1, "new-password-1")
        click("Common 26 button")
        // Dismisses the confirmation that follows the change, which leads to login.
        click("Button onBoarding 36")
        // the login takes the new password, on to its one-time code
        awaitInnerRoute(main, OnboardingRoute.Login.mainRoute)
        type(0, "reset@example.com")
        type(1, "new-password-1")
        click("Button onBoarding 54")
        // Reaching the code screen proves the server accepted the new password.
        awaitInnerRoute(main, OnboardingRoute.SendEmail.mainRoute)
        assertTrue("password changed for reset@example.com" in backend.log)
    }
}
