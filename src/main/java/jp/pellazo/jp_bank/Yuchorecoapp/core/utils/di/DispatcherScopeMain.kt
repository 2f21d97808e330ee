/*
 * Qualifier that picks the injected CoroutineScope running on the main dispatcher.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.core.utils.di

import javax.inject.Qualifier

@Retention(AnnotationRetention.BINARY)
@Qualifier

annotation class DispatcherScopeMain
