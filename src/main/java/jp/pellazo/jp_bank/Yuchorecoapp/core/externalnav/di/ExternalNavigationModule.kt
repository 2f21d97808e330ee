package jp.pellazo.jp_bank.Yuchorecoapp.core.externalnav.di

import dagger.Binds
import dagger.Module
import jp.pellazo.jp_bank.Yuchorecoapp.core.externalnav.ExternalNavigator
import jp.pellazo.jp_bank.Yuchorecoapp.core.externalnav.customtab.CustomTabNavigator

/**
 * Module that provides external navigation dependencies.
 */
@Module
abstract class ExternalNavigationModule {
    /**
     * Binds [CustomTabNavigator] as the implementation of [ExternalNavigator].
     */
    @Binds
    internal abstract fun bindsExternalNavigator(
        @Suppress("UNUSED_PARAMETER") navigator: CustomTabNavigator,
    ): ExternalNavigator
}
