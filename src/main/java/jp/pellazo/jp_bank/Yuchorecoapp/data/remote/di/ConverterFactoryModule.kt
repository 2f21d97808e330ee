/*
 * Supplies the Moshi converter factory into a set of converter factories.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remote.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet
import jp.pellazo.jp_bank.Yuchorecoapp.data.utils.moshi
import retrofit2.Converter
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Converters every Retrofit instance is built with.
 */
@Module
@InstallIn(SingletonComponent::class)
object ConverterFactoryModule {
    /**
     * Built on the same moshi instance that EncryptionUtils uses for stored JSON, so adapters
     * registered there serve both.
     */
    @Provides
    @IntoSet
    fun providesBasicRetrofit(): Converter.Factory = MoshiConverterFactory.create(moshi)
}
