/*
 * Supplies an OkHttpClient to the dependency graph by taking an AuthInterceptor and a set of
 * interceptors from their providers and passing both to
 * OkHttpClientModule.INSTANCE.providesBasicUrlEncodedOkHttpClientClient. The graph builds this
 * factory through create and then calls get whenever it needs a client. Each get asks both
 * providers for a value and hands them to the static method, which can also be called directly
 * when the arguments are already at hand.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remote.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.implementation.AuthInterceptor;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class OkHttpClientModule_ProvidesBasicUrlEncodedOkHttpClientClientFactory implements Factory<OkHttpClient> {
  private final Provider<AuthInterceptor> authInterceptorProvider;

  private final Provider<Set<Interceptor>> interceptorsProvider;

  public OkHttpClientModule_ProvidesBasicUrlEncodedOkHttpClientClientFactory(
      Provider<AuthInterceptor> authInterceptorProvider,
      Provider<Set<Interceptor>> interceptorsProvider) {
    this.authInterceptorProvider = authInterceptorProvider;
    this.interceptorsProvider = interceptorsProvider;
  }

  @Override
  public OkHttpClient get() {
    return providesBasicUrlEncodedOkHttpClientClient(authInterceptorProvider.get(), interceptorsProvider.get());
  }

  public static OkHttpClientModule_ProvidesBasicUrlEncodedOkHttpClientClientFactory create(
      Provider<AuthInterceptor> authInterceptorProvider,
      Provider<Set<Interceptor>> interceptorsProvider) {
    return new OkHttpClientModule_ProvidesBasicUrlEncodedOkHttpClientClientFactory(authInterceptorProvider, interceptorsProvider);
  }

  /**
   * Rejects a null result from the module method: checkNotNullFromProvides throws
   * NullPointerException instead of letting null reach a dependent.
   */
  public static OkHttpClient providesBasicUrlEncodedOkHttpClientClient(
      AuthInterceptor authInterceptor, Set<Interceptor> interceptors) {
    return Preconditions.checkNotNullFromProvides(OkHttpClientModule.INSTANCE.providesBasicUrlEncodedOkHttpClientClient(authInterceptor, interceptors));
  }
}
