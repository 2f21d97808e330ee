/*
 * Supplies the app-wide graph with MoneytreeLink.instance, so activity-scoped bindings can inject
 * that shared object.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.core.mtlink.di

import com.gallerio.MoneytreeLink
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class MtLinkProviderModule {

    /**
     * Read once, then cached for the app's lifetime.
     */
    @Provides
    @Singleton
    fun providesMoneytreeLink(): MoneytreeLink = MoneytreeLink.instance
}
