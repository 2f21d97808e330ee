/*
 * Supplies the OkHttpClient built by OkHttpClientModule.INSTANCE.providesBearerOkHttpClientClient,
 * feeding it an AuthInterceptor, a set of interceptors and a RefreshTokenAuthenticator. The three
 * providers are stored at construction, usually through create, and nothing else is kept. Each get
 * asks every provider for a value in argument order and passes the results to the static method.
 * Any caching of the client therefore depends on how those providers and this binding are scoped
 * elsewhere.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remote.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.implementation.AuthInterceptor;
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.implementation.RefreshTokenAuthenticator;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class OkHttpClientModule_ProvidesBearerOkHttpClientClientFactory implements Factory<OkHttpClient> {
  private final Provider<AuthInterceptor> authInterceptorProvider;

  private final Provider<Set<Interceptor>> interceptorsProvider;

  /**
   * This is the one input the basic url-encoded client factory does not take; it is handed to the
   * module method as its third argument.
   */
  private final Provider<RefreshTokenAuthenticator> refreshTokenAuthenticatorProvider;

  public OkHttpClientModule_ProvidesBearerOkHttpClientClientFactory(
      Provider<AuthInterceptor> authInterceptorProvider,
      Provider<Set<Interceptor>> interceptorsProvider,
      Provider<RefreshTokenAuthenticator> refreshTokenAuthenticatorProvider) {
    this.authInterceptorProvider = authInterceptorProvider;
    this.interceptorsProvider = interceptorsProvider;
    this.refreshTokenAuthenticatorProvider = refreshTokenAuthenticatorProvider;
  }

  @Override
  public OkHttpClient get() {
    return providesBearerOkHttpClientClient(authInterceptorProvider.get(), interceptorsProvider.get(), refreshTokenAuthenticatorProvider.get());
  }

  public static OkHttpClientModule_ProvidesBearerOkHttpClientClientFactory create(
      Provider<AuthInterceptor> authInterceptorProvider,
      Provider<Set<Interceptor>> interceptorsProvider,
      Provider<RefreshTokenAuthenticator> refreshTokenAuthenticatorProvider) {
    return new OkHttpClientModule_ProvidesBearerOkHttpClientClientFactory(authInterceptorProvider, interceptorsProvider, refreshTokenAuthenticatorProvider);
  }

  /**
   * The module's result passes through checkNotNullFromProvides, so a null client fails at once
   * with NullPointerException.
   */
  public static OkHttpClient providesBearerOkHttpClientClient(AuthInterceptor authInterceptor,
      Set<Interceptor> interceptors, RefreshTokenAuthenticator refreshTokenAuthenticator) {
    return Preconditions.checkNotNullFromProvides(OkHttpClientModule.INSTANCE.providesBearerOkHttpClientClient(authInterceptor, interceptors, refreshTokenAuthenticator));
  }
}
