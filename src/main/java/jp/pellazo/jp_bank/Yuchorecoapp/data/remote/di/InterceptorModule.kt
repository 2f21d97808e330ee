/*
 * Supplies the OkHttp interceptors for the app's three HTTP clients. There is one AuthInterceptor
 * per named authentication, chosen by qualifier, and a set of shared interceptors that Dagger
 * gathers through IntoSet and hands to every client. Each interceptor copies the incoming request,
 * sets headers with header(), which replaces any existing value of the same name, and passes the
 * copy down the chain. Interceptors further down therefore see the headers set earlier. The only
 * state held between calls is the precomputed client credentials and the injected TokenStore.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remote.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet
import java.util.Locale
import javax.inject.Named
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.BuildConfig
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.TokenStore
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.implementation.AuthInterceptor
import kotlinx.coroutines.runBlocking
import okhttp3.Credentials
import okhttp3.Interceptor
import okhttp3.logging.HttpLoggingInterceptor
import timber.log.Timber

/**
 * The authentication of each client (named by the AuthInterceptor constants) and the interceptors
 * every client shares.
 */
@Module
@InstallIn(SingletonComponent::class)
object InterceptorModule {

    // The app authenticates as an OAuth client named by its application id, without a secret.
    private val clientCredentials = Credentials.basic(BuildConfig.APP_NAME, "")

    /**
     * Every call gets the same Basic header, so any Authorization header set by the caller is
     * overwritten.
     */
    @Provides
    @Named(AuthInterceptor.Basic)
    fun providesBasicAuthentication(): AuthInterceptor = object : AuthInterceptor {
        override fun intercept(chain: Interceptor.Chain) = chain.proceed(
            chain.request().newBuilder().header("Authorization", clientCredentials).build()
        )
    }

    /**
     * Sends the same credentials as the Basic client and also sets the form-urlencoded
     * Content-Type on every request.
     */
    @Provides
    @Named(AuthInterceptor.BasicUrlEncoded)
    fun providesBasicUrlEncodedAuthentication(): AuthInterceptor = object : AuthInterceptor {
        override fun intercept(chain: Interceptor.Chain) = chain.proceed(
            chain.request().newBuilder()
                .header("Authorization", clientCredentials)
                .header("Content-Type", "application/x-www-form-urlencoded")
                .build()
        )
    }

    /**
     * Sends the stored access token; without one the request goes out unauthenticated and a 401
     * reaches the RefreshTokenAuthenticator.
     */
    @Provides
    @Named(AuthInterceptor.Bearer)
    fun providesBearerAuthentication(tokenStore: TokenStore): AuthInterceptor = object : AuthInterceptor {
        override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
            // Blocks the OkHttp call thread until the TokenStore returns, because intercept is not
            // a suspend function. The token is read again for each request, so a newly stored
            // token is used from the next call on.
            val token = runBlocking { tokenStore.getAccessToken() }
            val request = chain.request().newBuilder()
            if (!token.isNullOrBlank()) request.header("Authorization", "Bearer $token")
            return chain.proceed(request.build())
        }
    }

    /**
     * The locale is captured when this interceptor is built, and every client holding it is a
     * singleton. The header therefore keeps that language tag (Locale.JAPAN gives ja-JP) for the
     * life of the process.
     */
    @Provides
    @IntoSet
    fun providesConfigurationInterceptor(locale: Locale): Interceptor = Interceptor { chain ->
        chain.proceed(
            chain.request().newBuilder().header("Accept-Language", locale.toLanguageTag()).build()
        )
    }

    @Provides
    @IntoSet
    fun providesCustomHeadersInterceptor(): Interceptor = Interceptor { chain ->
        chain.proceed(
            chain.request().newBuilder()
                .header("X-App-Name", BuildConfig.APP_NAME)
                .header("X-App-Version", BuildConfig.VERSION_INFO)
                .header("X-App-Version-Code", BuildConfig.VERSION_CODE)
                .header("X-Api-Version", BuildConfig.API_VERSION.toString())
                .build()
        )
    }

    /**
     * Debug builds log full headers and bodies through Timber under the OkHttp tag. Other builds
     * use Level.NONE, which passes requests through without logging.
     */
    @Provides
    @IntoSet
    fun providesHttpLoggingInterceptor(): Interceptor =
        HttpLoggingInterceptor { Timber.tag("OkHttp").d(it) }.apply {
            level = if (BuildConfig.DEBUG) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
        }
}
