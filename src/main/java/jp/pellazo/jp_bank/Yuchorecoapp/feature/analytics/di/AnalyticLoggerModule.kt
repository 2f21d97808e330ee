/*
 * Hilt module that contributes the AppsFlyer logger, typed as AnalyticLogger, to a multibound set
 * in the singleton component, so code injecting that set receives it.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.analytics.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet

import jp.pellazo.jp_bank.Yuchorecoapp.feature.analytics.AnalyticLogger
import jp.pellazo.jp_bank.Yuchorecoapp.feature.analytics.appsflyer.AppsflyerAnalyticLogger

@Module
@InstallIn(SingletonComponent::class)
interface AnalyticLoggerModule {

    @Binds
    @IntoSet
    fun bindAppsflyerAnalyticLogger(logger: AppsflyerAnalyticLogger): AnalyticLogger
}
