/*
 * Suspending contract for configuring a callback with allowed URLs and launching URLs.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.core.externalnav

interface ExternalNavigator {
    suspend fun config(callback: ExternalNavigatorCallback? = null, mayLoadUrls: List<String> = emptyList())
    suspend fun launchUrl(url: String)
}
