/*
 * Lambda hooks for a navigator's shown, navigated, error and exit events.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.core.externalnav

interface ExternalNavigatorCallback {
    val onShown: () -> Unit
    val onNavigated: () -> Unit
    val onError: () -> Unit
    val onExit: () -> Unit
}
