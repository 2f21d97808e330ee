/*
 * Supplies an OkHttpClient for dependency injection by combining one AuthInterceptor with a set of
 * general interceptors through OkHttpClientModule.INSTANCE.providesBasicOkHttpClientClient. Both
 * inputs come from providers read only when get() runs. This factory does not decide how the
 * interceptors are ordered or attached; OkHttpClientModule does. The result is null-checked, so an
 * OkHttpClient binding never yields null.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remote.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.implementation.AuthInterceptor;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class OkHttpClientModule_ProvidesBasicOkHttpClientClientFactory implements Factory<OkHttpClient> {
  /**
   * Provides the authentication interceptor separately from the set. This keeps it distinct from
   * the general interceptors passed alongside.
   */
  private final Provider<AuthInterceptor> authInterceptorProvider;

  /**
   * Supplies the whole set in one call. This class never inspects, filters or copies its members
   * before handing them on.
   */
  private final Provider<Set<Interceptor>> interceptorsProvider;

  public OkHttpClientModule_ProvidesBasicOkHttpClientClientFactory(
      Provider<AuthInterceptor> authInterceptorProvider,
      Provider<Set<Interceptor>> interceptorsProvider) {
    this.authInterceptorProvider = authInterceptorProvider;
    this.interceptorsProvider = interceptorsProvider;
  }

  @Override
  public OkHttpClient get() {
    // Resolves the auth interceptor first, then the set, and builds a new client on every call.
    return providesBasicOkHttpClientClient(authInterceptorProvider.get(), interceptorsProvider.get());
  }

  public static OkHttpClientModule_ProvidesBasicOkHttpClientClientFactory create(
      Provider<AuthInterceptor> authInterceptorProvider,
      Provider<Set<Interceptor>> interceptorsProvider) {
    return new OkHttpClientModule_ProvidesBasicOkHttpClientClientFactory(authInterceptorProvider, interceptorsProvider);
  }

  /**
   * Passes both arguments unchecked to the module. A null client coming back throws
   * NullPointerException via checkNotNullFromProvides.
   */
  public static OkHttpClient providesBasicOkHttpClientClient(AuthInterceptor authInterceptor,
      Set<Interceptor> interceptors) {
    return Preconditions.checkNotNullFromProvides(OkHttpClientModule.INSTANCE.providesBasicOkHttpClientClient(authInterceptor, interceptors));
  }
}
