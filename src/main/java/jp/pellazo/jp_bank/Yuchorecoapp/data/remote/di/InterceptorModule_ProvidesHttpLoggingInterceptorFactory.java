/*
 * Supplies an okhttp3 Interceptor from InterceptorModule.INSTANCE.providesHttpLoggingInterceptor.
 * It has no dependencies, so one stateless factory instance is shared.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remote.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Interceptor;

public final class InterceptorModule_ProvidesHttpLoggingInterceptorFactory implements Factory<Interceptor> {
  @Override
  public Interceptor get() {
    return providesHttpLoggingInterceptor();
  }

  public static InterceptorModule_ProvidesHttpLoggingInterceptorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Each call delegates to the module again. A null return throws NullPointerException.
   */
  public static Interceptor providesHttpLoggingInterceptor() {
    return Preconditions.checkNotNullFromProvides(InterceptorModule.INSTANCE.providesHttpLoggingInterceptor());
  }

  private static final class InstanceHolder {
    private static final InterceptorModule_ProvidesHttpLoggingInterceptorFactory INSTANCE = new InterceptorModule_ProvidesHttpLoggingInterceptorFactory();
  }
}
