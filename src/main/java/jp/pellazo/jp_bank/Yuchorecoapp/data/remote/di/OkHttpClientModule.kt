/*
 * Builds three singleton OkHttp clients, one per AuthInterceptor qualifier. Each combines its own
 * auth interceptor with the shared interceptor set from InterceptorModule. Each client comes from
 * a fresh OkHttpClient.Builder, so the three do not share a connection pool or dispatcher.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remote.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import javax.inject.Singleton
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.implementation.AuthInterceptor
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.implementation.RefreshTokenAuthenticator
import okhttp3.Interceptor
import okhttp3.OkHttpClient

/**
 * One client per authentication; only the bearer client refreshes its token on a 401.
 */
@Module
@InstallIn(SingletonComponent::class)
object OkHttpClientModule {

    /**
     * The auth interceptor is added first, so the shared interceptors, logging included, receive
     * the request with its Authorization header already set. The builder is returned unbuilt so
     * the bearer client can add its authenticator.
     */
    private fun builder(authInterceptor: AuthInterceptor, interceptors: Set<Interceptor>) =
        OkHttpClient.Builder().apply {
            addInterceptor(authInterceptor)
            interceptors.forEach { addInterceptor(it) }
        }

    /**
     * JvmSuppressWildcards makes the Kotlin Set parameter match the Set<Interceptor> that Dagger
     * binds, rather than a wildcard type.
     */
    @Provides
    @Singleton
    @Named(AuthInterceptor.Basic)
    fun providesBasicOkHttpClientClient(
        @Named(AuthInterceptor.Basic) authInterceptor: AuthInterceptor,
        interceptors: Set<@JvmSuppressWildcards Interceptor>,
    ): OkHttpClient = builder(authInterceptor, interceptors).build()

    @Provides
    @Singleton
    @Named(AuthInterceptor.BasicUrlEncoded)
    fun providesBasicUrlEncodedOkHttpClientClient(
        @Named(AuthInterceptor.BasicUrlEncoded) authInterceptor: AuthInterceptor,
        interceptors: Set<@JvmSuppressWildcards Interceptor>,
    ): OkHttpClient = builder(authInterceptor, interceptors).build()

    /**
     * OkHttp asks the authenticator for a retried request after a 401. The two Basic clients have
     * no authenticator, so their 401 responses go straight back to the caller.
     */
    @Provides
    @Singleton
    @Named(AuthInterceptor.Bearer)
    fun providesBearerOkHttpClientClient(
        @Named(AuthInterceptor.Bearer) authInterceptor: AuthInterceptor,
        interceptors: Set<@JvmSuppressWildcards Interceptor>,
        refreshTokenAuthenticator: RefreshTokenAuthenticator,
    ): OkHttpClient = builder(authInterceptor, interceptors)
        .authenticator(refreshTokenAuthenticator)
        .build()
}
