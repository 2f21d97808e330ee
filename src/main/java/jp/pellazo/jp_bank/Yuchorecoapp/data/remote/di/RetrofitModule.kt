/*
 * Builds three singleton Retrofit instances, each on one of the named OkHttp clients. A service
 * interface created from a given Retrofit therefore uses that client's authentication. All three
 * share the base URL from NetworkConfig, ApiErrorAdapter as call adapter factory, and the set of
 * converter factories bound in the graph.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remote.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import javax.inject.Singleton
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.implementation.ApiErrorAdapter
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.implementation.AuthInterceptor
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.implementation.NetworkConfig
import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * One Retrofit per client, all on the configured base URL, with API errors mapped by
 * ApiErrorAdapter.
 */
@Module
@InstallIn(SingletonComponent::class)
object RetrofitModule {

    /**
     * Retrofit.Builder throws IllegalArgumentException when the base URL does not parse, or when
     * it has path segments and does not end in a slash. A bad URL therefore fails when the first
     * Retrofit is created. Converter factories are consulted in the order they were added, and the
     * first that handles a type wins.
     */
    private fun retrofit(
        okHttpClient: OkHttpClient,
        converterFactories: Set<Converter.Factory>,
        apiErrorAdapter: ApiErrorAdapter,
        networkConfig: NetworkConfig,
    ): Retrofit = Retrofit.Builder()
        .baseUrl(networkConfig.baseUrl)
        .client(okHttpClient)
        .addCallAdapterFactory(apiErrorAdapter)
        .apply { converterFactories.forEach { addConverterFactory(it) } }
        .build()

    /**
     * Service interfaces that need only the client's Basic credentials are created from this
     * instance.
     */
    @Provides
    @Singleton
    @Named(AuthInterceptor.Basic)
    fun providesBasicRetrofit(
        @Named(AuthInterceptor.Basic) okHttpClient: OkHttpClient,
        converterFactories: Set<@JvmSuppressWildcards Converter.Factory>,
        apiErrorAdapter: ApiErrorAdapter,
        networkConfig: NetworkConfig,
    ): Retrofit = retrofit(okHttpClient, converterFactories, apiErrorAdapter, networkConfig)

    @Provides
    @Singleton
    @Named(AuthInterceptor.BasicUrlEncoded)
    fun providesBasicUrlEncodedRetrofit(
        @Named(AuthInterceptor.BasicUrlEncoded) okHttpClient: OkHttpClient,
        converterFactories: Set<@JvmSuppressWildcards Converter.Factory>,
        apiErrorAdapter: ApiErrorAdapter,
        networkConfig: NetworkConfig,
    ): Retrofit = retrofit(okHttpClient, converterFactories, apiErrorAdapter, networkConfig)

    @Provides
    @Singleton
    @Named(AuthInterceptor.Bearer)
    fun providesBearerRetrofit(
        @Named(AuthInterceptor.Bearer) okHttpClient: OkHttpClient,
        converterFactories: Set<@JvmSuppressWildcards Converter.Factory>,
        apiErrorAdapter: ApiErrorAdapter,
        networkConfig: NetworkConfig,
    ): Retrofit = retrofit(okHttpClient, converterFactories, apiErrorAdapter, networkConfig)
}
