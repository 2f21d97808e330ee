package com.gallerio

import android.app.Application
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import com.gallerio.LinkBrowser.Companion.await
import com.gallerio.LinkBrowser.Companion.stub
import com.gallerio.internal.model.TokenInfoResponse
import com.gallerio.listener.Action
import com.gallerio.stub.LinkServiceStub
import java.util.concurrent.CopyOnWriteArrayList
import jp.pellazo.jp_bank.Yuchorecoapp.app.App
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/**
 * The SDK's public calls as the app configures it (MoneytreeInitializer), against the sign-in
 * stand-in. The test plays the browser ([LinkBrowser]): it reads each Custom Tab the SDK opens and
 * answers with the redirect back to the app that the page sends.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class LinkSdkTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * A CopyOnWriteArrayList, so a listener may add to it from any thread while the test reads it.
     */
    private val results = CopyOnWriteArrayList<LinkResult>()
    private lateinit var host: ActivityController<AppCompatActivity>
    private val link get() = MoneytreeLink.instance
    /**
     * The lambda reads host only when browse runs, which is after setUp has assigned the lateinit.
     */
    private val browser = LinkBrowser(app) { host.get() }
    private val pages get() = browser.pages

    @Before
    fun setUp() {
        browser.setUp()
        stub.verifiers.clear()
        host = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        // The result listener is registered against this test's host activity.
        link.addOnLinkResult(host.get()) { results.add(it) }
    }

    @After
    fun tearDown() {
        host.destroy()
    }

    @Test
    fun authorizeExchangesCodesWithPkceAndStoresTheCredential() {
        link.authorize(host.get(), LinkAuthOptions.builder().buildAuthorize("user@example.com"))
        browse()

        // the app's sign-in, then the SDK's own, each with an S256 challenge its verifier proves
        assertEquals(listOf("YOUR_MONEYTREE_CLIENT_ID", "YOUR_PRODUCTION_CLIENT_ID"), pages.map { it.getQueryParameter("client_id") })
        // zip pairs pages and verifiers in order and stops at the shorter list, which is why the
        // count is checked separately afterwards.
        pages.zip(stub.verifiers).forEach { (page, verifier) ->
            assertEquals("S256", page.getQueryParameter("code_challenge_method"))
            assertTrue(verifier.matches(Regex("[A-Za-z0-9_-]{43,128}")))
            assertEquals(LinkServiceStub.s256(verifier), page.getQueryParameter("code_challenge"))
        }
        assertEquals(2, stub.verifiers.size)
        val clientToken = stub.tokens.last { it.clientId == "YOUR_MONEYTREE_CLIENT_ID" }
        assertTrue(link.isLoggedIn())
        // single also fails if the SDK reported authorisation more than once.
        val authorized = results.filterIsInstance<LinkResult.Authorized>().single()
        assertEquals(clientToken.accessToken, authorized.token!!.accessToken)
    }

    @Test
    fun tokenEndpointErrorReachesOnError() {
        val errors = CopyOnWriteArrayList<MoneytreeLinkException>()
        link.onError(host.get()) { errors.add(it) }
        link.authorize(host.get(), LinkAuthOptions.builder().buildAuthorize())
        // the browser comes back with a code the service never issued
        browse { page -> follow(page)?.let { Uri.parse(it.toString().replace("code=", "code=forged")) } }

        // single also proves that exactly one error was reported.
        assertEquals(LinkError.UNAUTHORIZED, errors.single().error)
        assertFalse(link.isLoggedIn())
    }

    @Test
    fun loginLinkIsConsumed() {
        // the user leaves the sign-in page to ask for a login link
        link.authorize(host.get(), LinkAuthOptions.builder().buildAuthorize())
        // Every page is answered by closing the tab, so the sign-in ends with no redirect and no
        // login.
        browse { null }
        val requested = Done()
        link.requestLoginLink("user@example.com", MoneytreeLink.ML_DESTINATION_SETTINGS, requested)
        // ok stays null until a callback runs, so await waits for either outcome and the next line
        // tells them apart.
        await { requested.ok }
        assertEquals(true, requested.ok)

        val consumed = Done()
        link.consumeLoginLink(host.get(), Uri.parse(stub.mailedLinks.getValue("user@example.com")), consumed)
        // The login link's pages are followed like any others, and the login completes through the
        // redirect.
        browse()
        await { consumed.ok }

        assertEquals(true, consumed.ok)
        assertTrue(link.isLoggedIn())
    }

    @Test
    fun tokenInfoAndLogout() {
        login()
        var info: TokenInfoResponse? = null
        // A failure throws from inside the callback, so info stays null, await gives up after its
        // rounds, and the test fails at info!!.
        link.getTokenInfo(object : OnTokenInfoCallback {
            override fun onSuccess(tokenInfo: TokenInfoResponse) { info = tokenInfo }
            override fun onError(error: LinkError) = throw AssertionError(error.message)
        })
        await { info }
        assertTrue("guest_read" in info!!.scopes)

        // Logout opens the sign-out page in a tab, and browse follows it.
        link.logout(host.get())
        browse()
        // login cleared pages, so the last one is the logout page.
        assertEquals("/guests/sign_out", pages.last().path)
        assertFalse(link.isLoggedIn())
        assertTrue(results.any { it is LinkResult.Event && it.event == LinkEvent.LoggedOut })
    }

    private fun login() {
        link.authorize(host.get(), LinkAuthOptions.builder().buildAuthorize())
        browse()
        assertTrue(link.isLoggedIn())
        // Clears the login's pages, so each test's assertions see only what comes after the login.
        pages.clear()
    }

    private class Done : Action {
        /**
         * Volatile because the callback may write it from another thread while await reads it on
         * the test thread.
         */
        @Volatile var ok: Boolean? = null
        override fun onSuccess() { ok = true }
        override fun onError(exception: MoneytreeLinkException) { ok = false }
    }

    private fun browse(answer: (Uri) -> Uri? = browser::follow) = browser.browse(answer)

    private fun follow(page: Uri) = browser.follow(page)
}
