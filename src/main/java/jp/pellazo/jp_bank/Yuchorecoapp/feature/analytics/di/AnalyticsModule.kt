package jp.pellazo.jp_bank.Yuchorecoapp.feature.analytics.di

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import jp.pellazo.jp_bank.Yuchorecoapp.feature.analytics.AnalyticManager
import jp.pellazo.jp_bank.Yuchorecoapp.feature.analytics.implementation.AnalyticManagerImpl

@Module
class AnalyticsModule {

    @Provides
    @Singleton
    fun provideAnalyticManager(): AnalyticManager {
        // Starts with no loggers and debug logging off; addWorker must fill it.
        return AnalyticManagerImpl()
    }
}
