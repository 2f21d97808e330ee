/*
 * Assembles the app's Retrofit instances and its AuthManager without dependency injection, by
 * calling the data modules' provider functions directly. All three Retrofits share one converter
 * set, one error adapter and one network config. The basic and URL-encoded Retrofits carry the
 * APIs that AuthManager uses to obtain tokens. The bearer Retrofit reads tokens back from that
 * AuthManager, both for its header and for its refresh authenticator. Properties initialize in
 * declaration order, so each must stay below the properties it reads.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data

import jp.pellazo.jp_bank.Yuchorecoapp.data.auth.AuthManager
import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.RefreshesDataStore
import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.UserSessionDataStore
import jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.LocalDb
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.TokenFailureListener
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.di.ApiModule
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.di.ConverterFactoryModule
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.di.InterceptorModule
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.di.NetworkConfigModule
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.di.OkHttpClientModule
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.di.RetrofitModule
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.implementation.ApiErrorAdapter
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.implementation.NetworkErrorMapper
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.implementation.RefreshTokenAuthenticator
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.AppDispatchers
import retrofit2.Retrofit

/**
 * The app's retrofits and token store as the data modules' own providers build them, for the tests
 * that build the data layer by hand (the backend's URL is read from its setting when made).
 */
class HandBuiltNetwork(session: UserSessionDataStore, refreshes: RefreshesDataStore, localDb: LocalDb, dispatchers: AppDispatchers) {
    /**
     * A one-element set; this same set is passed to every Retrofit built here.
     */
    private val converters = setOf(ConverterFactoryModule.providesBasicRetrofit())
    private val errors = ApiErrorAdapter(NetworkErrorMapper())
    private val config = NetworkConfigModule.provideNetworkConfig()
    /**
     * The client provider gets an empty set as its second argument.
     */
    val basic: Retrofit = RetrofitModule.providesBasicRetrofit(
        OkHttpClientModule.providesBasicOkHttpClientClient(InterceptorModule.providesBasicAuthentication(), emptySet()),
        converters, errors, config)
    private val basicUrlEncoded = RetrofitModule.providesBasicUrlEncodedRetrofit(
        OkHttpClientModule.providesBasicUrlEncodedOkHttpClientClient(InterceptorModule.providesBasicUrlEncodedAuthentication(), emptySet()),
        converters, errors, config)
    /**
     * AuthManager's token API rides on basic and its URL-encoded API on basicUrlEncoded, so both
     * must already be built above it.
     */
    val tokens = AuthManager(ApiModule.providesTokenApi(basic), ApiModule.providesBasicUrlEncodedApi(basicUrlEncoded),
        session, refreshes, localDb, dispatchers)
    /**
     * Lazy, so it is built on first read, after tokens exists. The authenticator's failure
     * listener does nothing, so a failed refresh triggers no fallback work here.
     */
    val bearer: Retrofit by lazy {
        RetrofitModule.providesBearerRetrofit(
            OkHttpClientModule.providesBearerOkHttpClientClient(InterceptorModule.providesBearerAuthentication(tokens), emptySet(),
                RefreshTokenAuthenticator(object : TokenFailureListener { override fun tokenWorkerFallback() = Unit }, tokens)),
            converters, errors, config)
    }
}
