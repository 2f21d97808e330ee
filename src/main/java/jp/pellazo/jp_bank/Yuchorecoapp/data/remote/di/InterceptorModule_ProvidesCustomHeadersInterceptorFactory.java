/*
 * Supplies an okhttp3 Interceptor from
 * InterceptorModule.INSTANCE.providesCustomHeadersInterceptor, with no dependencies, through a
 * lazily created singleton factory.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remote.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Interceptor;

public final class InterceptorModule_ProvidesCustomHeadersInterceptorFactory implements Factory<Interceptor> {
  @Override
  public Interceptor get() {
    return providesCustomHeadersInterceptor();
  }

  public static InterceptorModule_ProvidesCustomHeadersInterceptorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Asks the module on every call and rejects a null result with NullPointerException.
   */
  public static Interceptor providesCustomHeadersInterceptor() {
    return Preconditions.checkNotNullFromProvides(InterceptorModule.INSTANCE.providesCustomHeadersInterceptor());
  }

  private static final class InstanceHolder {
    private static final InterceptorModule_ProvidesCustomHeadersInterceptorFactory INSTANCE = new InterceptorModule_ProvidesCustomHeadersInterceptorFactory();
  }
}
