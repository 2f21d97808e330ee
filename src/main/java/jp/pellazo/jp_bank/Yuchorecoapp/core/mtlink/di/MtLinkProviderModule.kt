package jp.pellazo.jp_bank.Yuchorecoapp.core.mtlink.di

import com.gallerio.MoneytreeLink
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class MtLinkProviderModule {

    /**
     * Singleton scope caches the SDK's getInstance() result, so every injection shares one
     * MoneytreeLink per component.
     */
    @Provides
    @Singleton
    fun providesMoneytreeLink(): MoneytreeLink = MoneytreeLink.getInstance()
}
