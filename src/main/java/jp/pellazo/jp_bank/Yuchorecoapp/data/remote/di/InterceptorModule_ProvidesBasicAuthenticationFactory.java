/*
 * Supplies an AuthInterceptor from InterceptorModule.INSTANCE.providesBasicAuthentication, with no
 * injected dependencies. The factory itself is a lazily created singleton.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remote.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.implementation.AuthInterceptor;

public final class InterceptorModule_ProvidesBasicAuthenticationFactory implements Factory<AuthInterceptor> {
  @Override
  public AuthInterceptor get() {
    return providesBasicAuthentication();
  }

  public static InterceptorModule_ProvidesBasicAuthenticationFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * A null module result throws NullPointerException. Each call asks the module again, and this
   * class keeps nothing between calls.
   */
  public static AuthInterceptor providesBasicAuthentication() {
    return Preconditions.checkNotNullFromProvides(InterceptorModule.INSTANCE.providesBasicAuthentication());
  }

  /**
   * Initialized on first use of create(), which gives one factory instance without
   * synchronization.
   */
  private static final class InstanceHolder {
    private static final InterceptorModule_ProvidesBasicAuthenticationFactory INSTANCE = new InterceptorModule_ProvidesBasicAuthenticationFactory();
  }
}
