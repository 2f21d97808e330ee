/*
 * Turns Custom Tabs navigation events into four plain lambdas. from copies the lambdas of any
 * generic callback, and getDefault builds one that only pops the back stack when the tab is
 * hidden. The NavController is held weakly, so the callback does not keep it alive; once it has
 * been collected, exit does nothing.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.core.externalnav.customtab

import android.os.Bundle
import androidx.browser.customtabs.CustomTabsCallback
import androidx.navigation.NavController
import java.lang.ref.WeakReference
import jp.pellazo.jp_bank.Yuchorecoapp.core.externalnav.ExternalNavigatorCallback

/**
 * Every lambda defaults to a no-op, so a caller sets only the events it cares about.
 */
internal class CustomTabNavigatorCallback(
    override val onShown: () -> Unit = {},
    override val onNavigated: () -> Unit = {},
    override val onError: () -> Unit = {},
    override val onExit: () -> Unit = {}
) : CustomTabsCallback(), ExternalNavigatorCallback {

    override fun onNavigationEvent(navigationEvent: Int, extras: Bundle?) {
        // NAVIGATION_STARTED is ignored. Every other event, including NAVIGATION_FAILED and
        // NAVIGATION_ABORTED, goes to onError.
        when (navigationEvent) {
            CustomTabsCallback.NAVIGATION_STARTED -> Unit
            CustomTabsCallback.TAB_SHOWN -> onShown()
            CustomTabsCallback.NAVIGATION_FINISHED -> onNavigated()
            CustomTabsCallback.TAB_HIDDEN -> onExit()
            else -> onError()
        }
    }

    companion object {
        fun from(
            generic: ExternalNavigatorCallback
        ): CustomTabNavigatorCallback = CustomTabNavigatorCallback(
            generic.onShown,
            generic.onNavigated,
            generic.onError,
            generic.onExit
        )

        fun getDefault(
            navController: WeakReference<NavController>
        ): CustomTabNavigatorCallback = CustomTabNavigatorCallback(
            onExit = { navController.get()?.popBackStack() }
        )
    }
}
