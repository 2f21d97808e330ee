/*
 * Supplies an AuthInterceptor built from a TokenStore via
 * InterceptorModule.INSTANCE.providesBearerAuthentication. Unlike the basic-auth variants it has a
 * dependency, so it is built per use with create() instead of being shared.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remote.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.TokenStore;
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.implementation.AuthInterceptor;

public final class InterceptorModule_ProvidesBearerAuthenticationFactory implements Factory<AuthInterceptor> {
  /**
   * Read only inside get(), so the TokenStore is not resolved until an interceptor is requested.
   */
  private final Provider<TokenStore> tokenStoreProvider;

  public InterceptorModule_ProvidesBearerAuthenticationFactory(
      Provider<TokenStore> tokenStoreProvider) {
    this.tokenStoreProvider = tokenStoreProvider;
  }

  @Override
  public AuthInterceptor get() {
    // Fetches the TokenStore and builds a new interceptor through the module on every call.
    return providesBearerAuthentication(tokenStoreProvider.get());
  }

  public static InterceptorModule_ProvidesBearerAuthenticationFactory create(
      Provider<TokenStore> tokenStoreProvider) {
    return new InterceptorModule_ProvidesBearerAuthenticationFactory(tokenStoreProvider);
  }

  /**
   * Passes the TokenStore unchecked to the module. A null interceptor coming back throws
   * NullPointerException.
   */
  public static AuthInterceptor providesBearerAuthentication(TokenStore tokenStore) {
    return Preconditions.checkNotNullFromProvides(InterceptorModule.INSTANCE.providesBearerAuthentication(tokenStore));
  }
}
