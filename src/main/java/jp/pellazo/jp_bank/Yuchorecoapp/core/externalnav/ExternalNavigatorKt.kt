/*
 * Resolves each route's URL string resource with the given context, then passes the callback and
 * the resulting URLs to config.
 */
@file:JvmName("ExternalNavigatorKt")

package jp.pellazo.jp_bank.Yuchorecoapp.core.externalnav

import android.content.Context

suspend fun ExternalNavigator.configure(context: Context, callback: ExternalNavigatorCallback, mayLoad: List<Routes.External>) {
    val urls = mayLoad.map { context.getString(it.urlRes) }
    config(callback, urls)
}
