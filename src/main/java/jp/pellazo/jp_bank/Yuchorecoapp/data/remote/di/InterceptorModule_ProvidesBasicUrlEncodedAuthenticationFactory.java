/*
 * Supplies an AuthInterceptor from
 * InterceptorModule.INSTANCE.providesBasicUrlEncodedAuthentication. It takes no dependencies, so a
 * single stateless factory instance is shared.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remote.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.implementation.AuthInterceptor;

/**
 * Several factories in this package yield AuthInterceptor. Which one reaches a given consumer is
 * decided by the bindings that call create() on it.
 */
public final class InterceptorModule_ProvidesBasicUrlEncodedAuthenticationFactory implements Factory<AuthInterceptor> {
  @Override
  public AuthInterceptor get() {
    return providesBasicUrlEncodedAuthentication();
  }

  public static InterceptorModule_ProvidesBasicUrlEncodedAuthenticationFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Throws NullPointerException via checkNotNullFromProvides if the module returns null.
   */
  public static AuthInterceptor providesBasicUrlEncodedAuthentication() {
    return Preconditions.checkNotNullFromProvides(InterceptorModule.INSTANCE.providesBasicUrlEncodedAuthentication());
  }

  private static final class InstanceHolder {
    private static final InterceptorModule_ProvidesBasicUrlEncodedAuthenticationFactory INSTANCE = new InterceptorModule_ProvidesBasicUrlEncodedAuthenticationFactory();
  }
}
