/*
 * Binds to the Custom Tabs service of the best-matching browser as soon as it is constructed, and
 * exposes the connected client through a deferred value. The init block picks the package with
 * getBestBrowserPackage. If none is found, it only logs an error and never binds, so nothing here
 * fills client. When the service connects, a coroutine on the injected scope warms up the browser
 * first and only then hands the client to client.set.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.core.externalnav.customtab

import android.content.ComponentName
import android.content.Context
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsServiceConnection
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.emptySuspendedValue
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.set
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

class CustomTabHelper @Inject constructor(
    @ApplicationContext val context: Context,
    private val scope: CoroutineScope
) {
    /**
     * Starts empty and is filled only from the connection callback, so callers must await it
     * rather than expect a client right after construction.
     */
    val client: CompletableDeferred<CustomTabsClient> = emptySuspendedValue()
    private val connection = object : CustomTabsServiceConnection() {

        override fun onServiceDisconnected(name: ComponentName) {
        }

        override fun onCustomTabsServiceConnected(name: ComponentName, mClient: CustomTabsClient) {
            scope.launch {
                mClient.warmup(0L)
                client.set(mClient)
            }
        }

    }

    init {
        val browserName = context.getBestBrowserPackage()
        if (browserName != null) {
            CustomTabsClient.bindCustomTabsService(context, browserName, connection)
        } else {
            Timber.e("No Browsers installed compatible with Custom Tabs")
        }
    }
}
