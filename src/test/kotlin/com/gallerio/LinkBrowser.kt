package com.gallerio

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.Signature
import android.net.Uri
import android.os.Looper
import androidx.browser.customtabs.CustomTabsService
import com.gallerio.internal.LinkWebActivity
import com.gallerio.stub.LinkServiceStub
import java.net.InetAddress
import java.time.Duration
import jp.pellazo.jp_bank.Yuchorecoapp.app.startup.MoneytreeInitializer
import okhttp3.Dns
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The browser of the linking tests: it reads each Custom Tab the SDK opens from [host] and answers
 * with the redirect back to the app that the page sends, as a browser would.
 */
class LinkBrowser(private val app: Application, private val host: () -> Activity) {
    val pages = mutableListOf<Uri>()

    /** The stub serves every service's host on loopback. */
    private val http = OkHttpClient.Builder().followRedirects(false).dns(object : Dns {
        override fun lookup(hostname: String) = listOf(InetAddress.getLoopbackAddress())
    }).build()

    /** The SDK initialised as the app does it, against the stand-in, and a browser installed. */
    fun setUp() {
        stub
        install(app)
        // the SDK keeps one client per process
        if (runCatching { MoneytreeLink.instance }.isFailure) MoneytreeInitializer().create(app)
        MoneytreeLink.instance.deleteCredentials()
    }

    /**
     * Runs the LinkWebActivity the host started. Each page it opens is answered by [answer]: the
     * redirect back to the app, or null when the user closes the tab.
     */
    fun browse(answer: (Uri) -> Uri? = ::follow) {
        val started = await { shadowOf(host()).nextStartedActivity }
        val web = Robolectric.buildActivity(LinkWebActivity::class.java, started).setup()
        while (true) {
            var tab: Intent? = null
            // a tab, not the next saga's LinkWebActivity: the app may start that one (from its own
            // thread) as this one finishes, and it is run by the host after this one
            await {
                tab = shadowOf(web.get()).peekNextStartedActivity()?.takeIf { it.component == null }?.also { shadowOf(web.get()).nextStartedActivity }
                tab ?: web.get().isFinishing.takeIf { it }
            }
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
    fun follow(page: Uri): Uri? =
        http.newCall(Request.Builder().url(page.toString()).build()).execute().use { it.header("Location")?.let(Uri::parse) }

    companion object {
        /** The host's browser, installed (and the app signed: the SDK's store keys on the signature). */
        fun install(app: Application) {
            shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).signatures = arrayOf(Signature("cafe"))
            addBrowser(app, "org.example.browser", "https", withCustomTabs = true)
        }

        /** A browser [name] that opens [scheme] links, with the Custom Tabs service or without it. */
        fun addBrowser(app: Application, name: String, scheme: String, withCustomTabs: Boolean) {
            val pm = shadowOf(app.packageManager)
            val browser = ComponentName(name, "$name.Browser")
            pm.addActivityIfNotPresent(browser)
            pm.addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
                addCategory(Intent.CATEGORY_DEFAULT)
                addCategory(Intent.CATEGORY_BROWSABLE)
                addDataScheme(scheme)
            })
            if (!withCustomTabs) return
            val tabs = ComponentName(name, "$name.Tabs")
            pm.addServiceIfNotPresent(tabs)
            pm.addIntentFilterForService(tabs, IntentFilter(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION))
        }

        /** One stand-in per test JVM: the SDK keeps its clients (and their host) for the process. */
        val stub by lazy { LinkServiceStub().also { System.setProperty("gallerio.link.host", it.host) } }

        /**
         * Runs the main thread until [value] gives something (network answers come on other threads).
         * The clock moves on, so frames run and the posts held behind them too (as in a launched app).
         */
        fun <T> await(value: () -> T?): T? {
            repeat(250) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
                value()?.let { return it }
                Thread.sleep(20)
            }
            return null
        }
    }
}
