/*
 * Opens URLs in a Custom Tab bound to a session whose callback and prefetch hints come from
 * config. config stores the callback, adds the new URLs to a growing set and builds a fresh
 * session on the io dispatcher. The session is hinted with every stored URL and then published
 * through the currentSession deferred. launchUrl takes its session from that deferred, so config
 * must run before a launch can go ahead.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.core.externalnav.customtab

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsSession
import javax.inject.Inject
import jp.pellazo.jp_bank.Yuchorecoapp.core.externalnav.ExternalNavigator
import jp.pellazo.jp_bank.Yuchorecoapp.core.externalnav.ExternalNavigatorCallback
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.AppDispatchers
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.emptySuspendedValue
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.get
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.set
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.withContext

internal class CustomTabNavigator @Inject constructor(
    private val activity: Activity,
    private val helper: CustomTabHelper,
    private val dispatchers: AppDispatchers
) : ExternalNavigator {

    private var currentCallback: CustomTabNavigatorCallback? = null
    private var currentSession: CompletableDeferred<CustomTabsSession> = emptySuspendedValue()
    private val currentPossibleUrls = mutableSetOf<Uri>()

    override suspend fun config(
        callback: ExternalNavigatorCallback?,
        mayLoadUrls: List<String>
    ) {
        // Because the second let runs on the nullable result, passing a null callback clears
        // currentCallback to null rather than keeping the old one.
        callback
            ?.let(CustomTabNavigatorCallback.Companion::from)
            .let { currentCallback = it }
        // URLs build up across config calls, and the set drops duplicates; any string whose parse
        // throws is skipped.
        currentPossibleUrls += mayLoadUrls.mapNotNull { url ->
            runCatching {
                Uri.parse(url)
            }.getOrNull()
        }
        updateCurrentSession()
    }

    override suspend fun launchUrl(url: String) {
        // A string that cannot be parsed makes the call return silently, opening nothing.
        val uri = runCatching { Uri.parse(url) }.getOrNull() ?: return
        val session = currentSession.get()
        val customTabsIntent = CustomTabsIntent.Builder(session)
            .build()
            .apply { intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
        customTabsIntent.launchUrl(activity, uri)
    }

    /**
     * Returns null, leaving currentSession untouched, when newSession gives null.
     */
    private suspend fun updateCurrentSession(): CustomTabsSession? = withContext(dispatchers.io) {
        helper.client.get()
            .newSession(currentCallback)
            ?.apply {
                for (uri in currentPossibleUrls) {
                    // Null extras and a null list of other likely URLs are passed, so each stored
                    // URL gets a bare hint on every new session.
                    mayLaunchUrl(uri, null, null)
                }
            }
            ?.also {
                // An empty deferred is completed in place, so waiting launches resume; otherwise a
                // fresh one is used, so later launches use the newest session. If newSession
                // returns null, the old value stays.
                if (currentSession.isCompleted) {
                    currentSession = emptySuspendedValue()
                }
                currentSession.set(it)
            }
    }
}
