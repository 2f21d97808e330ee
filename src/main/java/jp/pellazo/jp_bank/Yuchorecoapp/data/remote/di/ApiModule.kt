/*
 * Provides one Retrofit proxy per API interface, each built from the named Retrofit instance whose
 * AuthInterceptor setup suits that API. The qualifier decides which credentials a call sends, so
 * moving an API to another name changes its authentication.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remote.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import javax.inject.Singleton
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.AuthApi
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.BasicUrlEncodedApi
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.FinancialDataApi
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.MtLinkApi
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.NotificationsApi
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.RefreshesApi
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.UserApi
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.implementation.AuthInterceptor
import retrofit2.Retrofit

/**
 * The token and sign-up calls go out with the client's Basic authentication, the revoke call as
 * a form; every call of a signed-in user carries the bearer token.
 */
@Module
@InstallIn(SingletonComponent::class)
object ApiModule {
    /**
     * Singleton, so the proxy is created once and shared by every injection site.
     */
    @Provides
    @Singleton
    fun providesTokenApi(@Named(AuthInterceptor.Basic) retrofit: Retrofit): AuthApi =
        retrofit.create(AuthApi::class.java)

    /**
     * Uses its own named instance, separate from the Basic one used for AuthApi.
     */
    @Provides
    @Singleton
    fun providesBasicUrlEncodedApi(@Named(AuthInterceptor.BasicUrlEncoded) retrofit: Retrofit): BasicUrlEncodedApi =
        retrofit.create(BasicUrlEncodedApi::class.java)

    /**
     * This and the four APIs below share the Bearer instance, so they all send the same token
     * header.
     */
    @Provides
    @Singleton
    fun providesFinancialDataApi(@Named(AuthInterceptor.Bearer) retrofit: Retrofit): FinancialDataApi =
        retrofit.create(FinancialDataApi::class.java)

    @Provides
    @Singleton
    fun providesMtLinkApi(@Named(AuthInterceptor.Bearer) retrofit: Retrofit): MtLinkApi =
        retrofit.create(MtLinkApi::class.java)

    @Provides
    @Singleton
    fun providesNotificationsApi(@Named(AuthInterceptor.Bearer) retrofit: Retrofit): NotificationsApi =
        retrofit.create(NotificationsApi::class.java)

    @Provides
    @Singleton
    fun providesRefreshesApi(@Named(AuthInterceptor.Bearer) retrofit: Retrofit): RefreshesApi =
        retrofit.create(RefreshesApi::class.java)

    /**
     * A name with no bound Retrofit is a Dagger build error, not a runtime failure.
     */
    @Provides
    @Singleton
    fun providesUserApi(@Named(AuthInterceptor.Bearer) retrofit: Retrofit): UserApi =
        retrofit.create(UserApi::class.java)
}
