package jp.pellazo.jp_bank.Yuchorecoapp.core.externalnav.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import jp.pellazo.jp_bank.Yuchorecoapp.core.externalnav.ExternalNavigator
import jp.pellazo.jp_bank.Yuchorecoapp.core.externalnav.customtab.CustomTabNavigator

/**
 * Module that provides external navigation dependencies.
 */
@Module
@InstallIn(ActivityComponent::class)
abstract class ExternalNavigationModule {
    /**
     * Binds [CustomTabNavigator] as the implementation of [ExternalNavigator].
     */
    @Binds
    internal abstract fun bindsExternalNavigator(
        @Suppress("UNUSED_PARAMETER") navigator: CustomTabNavigator,
    ): ExternalNavigator
}
