package com.gallerio

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.Signature
import android.net.Uri
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsService
import androidx.test.core.app.ApplicationProvider
import com.gallerio.internal.LinkWebActivity
import com.gallerio.internal.model.TokenInfoResponse
import com.gallerio.listener.Action
import com.gallerio.stub.LinkServiceStub
import java.net.InetAddress
import java.util.concurrent.CopyOnWriteArrayList
import jp.pellazo.jp_bank.Yuchorecoapp.app.App
import jp.pellazo.jp_bank.Yuchorecoapp.app.startup.MoneytreeInitializer
import okhttp3.Dns
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/**
 * The SDK's public calls as the app configures it (MoneytreeInitializer), against the sign-in
 * stand-in. The test plays the browser: it reads each Custom Tab the SDK opens and answers with
 * the redirect back to the app that the page sends.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class LinkSdkTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val results = CopyOnWriteArrayList<LinkResult>()
    private lateinit var host: ActivityController<AppCompatActivity>
    private val link get() = MoneytreeLink.instance
    private val pages = mutableListOf<Uri>()

    /** The stub serves every service's host on loopback. */
    private val browser = OkHttpClient.Builder().followRedirects(false).dns(object : Dns {
        override fun lookup(hostname: String) = listOf(InetAddress.getLoopbackAddress())
    }).build()

    @Before
    fun setUp() {
        stub.verifiers.clear()
        // an installed app is signed (the SDK's store keys on the signature)
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).signatures = arrayOf(Signature("cafe"))
        // the SDK keeps one client per process
        if (runCatching { MoneytreeLink.instance }.isFailure) MoneytreeInitializer().create(app)
        link.deleteCredentials()
        installBrowser()
        host = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        link.addOnLinkResult(host.get()) { results.add(it) }
    }

    @After
    fun tearDown() {
        host.destroy()
    }

    companion object {
        /** One stand-in for all: the SDK keeps its clients (and their host) for the process. */
        private val stub by lazy { LinkServiceStub().also { System.setProperty("gallerio.link.host", it.host) } }

        @JvmStatic
        @AfterClass
        fun stopStub() = stub.close()
    }

    @Test
    fun authorizeExchangesCodesWithPkceAndStoresTheCredential() {
        link.authorize(host.get(), LinkAuthOptions.builder().buildAuthorize("user@example.com"))
        browse()

        // the app's sign-in, then the SDK's own, each with an S256 challenge its verifier proves
        assertEquals(listOf("YOUR_MONEYTREE_CLIENT_ID", "YOUR_PRODUCTION_CLIENT_ID"), pages.map { it.getQueryParameter("client_id") })
        pages.zip(stub.verifiers).forEach { (page, verifier) ->
            assertEquals("S256", page.getQueryParameter("code_challenge_method"))
            assertTrue(verifier.matches(Regex("[A-Za-z0-9_-]{43,128}")))
            assertEquals(LinkServiceStub.s256(verifier), page.getQueryParameter("code_challenge"))
        }
        assertEquals(2, stub.verifiers.size)
        val clientToken = stub.tokens.last { it.clientId == "YOUR_MONEYTREE_CLIENT_ID" }
        assertTrue(link.isLoggedIn())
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

        assertEquals(LinkError.UNAUTHORIZED, errors.single().error)
        assertFalse(link.isLoggedIn())
    }

    @Test
    fun loginLinkIsConsumed() {
        // the user leaves the sign-in page to ask for a login link
        link.authorize(host.get(), LinkAuthOptions.builder().buildAuthorize())
        browse { null }
        val requested = Done()
        link.requestLoginLink("user@example.com", MoneytreeLink.ML_DESTINATION_SETTINGS, requested)
        await { requested.ok }
        assertEquals(true, requested.ok)

        val consumed = Done()
        link.consumeLoginLink(host.get(), Uri.parse(stub.mailedLinks.getValue("user@example.com")), consumed)
        browse()
        await { consumed.ok }

        assertEquals(true, consumed.ok)
        assertTrue(link.isLoggedIn())
    }

    @Test
    fun tokenInfoAndLogout() {
        login()
        var info: TokenInfoResponse? = null
        link.getTokenInfo(object : OnTokenInfoCallback {
            override fun onSuccess(tokenInfo: TokenInfoResponse) { info = tokenInfo }
            override fun onError(error: LinkError) = throw AssertionError(error.message)
        })
        await { info }
        assertTrue("guest_read" in info!!.scopes)

        link.logout(host.get())
        browse()
        assertEquals("/guests/sign_out", pages.last().path)
        assertFalse(link.isLoggedIn())
        assertTrue(results.any { it is LinkResult.Event && it.event == LinkEvent.LoggedOut })
    }

    private fun login() {
        link.authorize(host.get(), LinkAuthOptions.builder().buildAuthorize())
        browse()
        assertTrue(link.isLoggedIn())
        pages.clear()
    }

    private class Done : Action {
        @Volatile var ok: Boolean? = null
        override fun onSuccess() { ok = true }
        override fun onError(exception: MoneytreeLinkException) { ok = false }
    }

    /** A browser that can show Custom Tabs. */
    private fun installBrowser() {
        val pm = shadowOf(app.packageManager)
        val browser = ComponentName("org.example.browser", "org.example.browser.Browser")
        pm.addActivityIfNotPresent(browser)
        pm.addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addCategory(Intent.CATEGORY_BROWSABLE)
            addDataScheme("https")
        })
        val tabs = ComponentName("org.example.browser", "org.example.browser.Tabs")
        pm.addServiceIfNotPresent(tabs)
        pm.addIntentFilterForService(tabs, IntentFilter(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION))
    }

    /**
     * Runs the LinkWebActivity the host started. Each page it opens is answered by [answer]: the
     * redirect back to the app, or null when the user closes the tab.
     */
    private fun browse(answer: (Uri) -> Uri? = ::follow) {
        val web = Robolectric.buildActivity(LinkWebActivity::class.java, shadowOf(host.get()).nextStartedActivity).setup()
        while (true) {
            var tab: Intent? = null
            await { tab = shadowOf(web.get()).nextStartedActivity; tab ?: web.get().isFinishing.takeIf { it } }
            val page = tab?.data ?: break
            pages.add(page)
            val back = answer(page)
            web.pause()
            if (back != null) {
                val redirect = Intent(Intent.ACTION_VIEW, back)
                // the manifest sends the redirect to LinkWebActivity
                assertEquals(LinkWebActivity::class.java.name, app.packageManager.resolveActivity(redirect, 0)!!.activityInfo.name)
                web.newIntent(redirect)
            }
            web.resume()
        }
        web.pause().stop().destroy()
    }

    /** The page's redirect, as the browser would follow it; null when the page shows itself. */
    private fun follow(page: Uri): Uri? =
        browser.newCall(Request.Builder().url(page.toString()).build()).execute().use { it.header("Location")?.let(Uri::parse) }

    /** Runs the main thread until [value] gives something (network answers come on other threads). */
    private fun <T> await(value: () -> T?): T? {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(20)
        }
        return null
    }
}
