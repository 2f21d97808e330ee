/*
 * Hilt module supplying one AnalyticManagerImpl for the whole app; the Singleton scope means every
 * injection shares the same loggers and debug flag.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.analytics.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides

import javax.inject.Singleton

import jp.pellazo.jp_bank.Yuchorecoapp.feature.analytics.AnalyticManager
import jp.pellazo.jp_bank.Yuchorecoapp.feature.analytics.implementation.AnalyticManagerImpl

@Module
@InstallIn(SingletonComponent::class)
class AnalyticsModule {

    @Provides
    @Singleton
    fun provideAnalyticManager(): AnalyticManager {
        return AnalyticManagerImpl()
    }
}
