/*
 * Supplies an okhttp3 Interceptor from
 * InterceptorModule.INSTANCE.providesConfigurationInterceptor, built from an injected Locale.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remote.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Locale;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class InterceptorModule_ProvidesConfigurationInterceptorFactory implements Factory<Interceptor> {
  private final Provider<Locale> localeProvider;

  public InterceptorModule_ProvidesConfigurationInterceptorFactory(
      Provider<Locale> localeProvider) {
    this.localeProvider = localeProvider;
  }

  @Override
  public Interceptor get() {
    // Reads the Locale from its provider at each call. The Locale an interceptor holds is
    // therefore the one current when that interceptor was built, not when the factory was created.
    return providesConfigurationInterceptor(localeProvider.get());
  }

  public static InterceptorModule_ProvidesConfigurationInterceptorFactory create(
      Provider<Locale> localeProvider) {
    return new InterceptorModule_ProvidesConfigurationInterceptorFactory(localeProvider);
  }

  /**
   * Static entry for callers holding a Locale. A null module result raises NullPointerException.
   */
  public static Interceptor providesConfigurationInterceptor(Locale locale) {
    return Preconditions.checkNotNullFromProvides(InterceptorModule.INSTANCE.providesConfigurationInterceptor(locale));
  }
}
