/*
 * Builds the NetworkConfig that every Retrofit instance reads its base URL from.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remote.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.BuildConfig
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.implementation.NetworkConfig

/**
 * The backend's base URL: BuildConfig.BASE_URL, unless the system property [BASE_URL_PROPERTY]
 * names another (runs and tests point it at a server on this machine).
 */
@Module
@InstallIn(SingletonComponent::class)
object NetworkConfigModule {
    const val BASE_URL_PROPERTY = "yuchorecoapp.base_url"

    /**
     * This binding is not scoped, so the property is read on every injection. Each Retrofit is a
     * singleton and reads it only once, so the property must be set before the first Retrofit is
     * built.
     */
    @Provides
    fun provideNetworkConfig(): NetworkConfig =
        NetworkConfig(baseUrl = System.getProperty(BASE_URL_PROPERTY) ?: BuildConfig.BASE_URL)
}
