/*
 * Supplies a Retrofit Converter.Factory from
 * ConverterFactoryModule.INSTANCE.providesBasicRetrofit, which takes no dependencies.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remote.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Converter;

public final class ConverterFactoryModule_ProvidesBasicRetrofitFactory implements Factory<Converter.Factory> {
  @Override
  public Converter.Factory get() {
    return providesBasicRetrofit();
  }

  /**
   * Returns the single shared instance from InstanceHolder. The factory has no fields, so one
   * instance serves every caller.
   */
  public static ConverterFactoryModule_ProvidesBasicRetrofitFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Converter.Factory providesBasicRetrofit() {
    return Preconditions.checkNotNullFromProvides(ConverterFactoryModule.INSTANCE.providesBasicRetrofit());
  }

  /**
   * The holder class loads on the first create() call. JVM class initialization then builds
   * INSTANCE exactly once, thread-safely and without locks.
   */
  private static final class InstanceHolder {
    private static final ConverterFactoryModule_ProvidesBasicRetrofitFactory INSTANCE = new ConverterFactoryModule_ProvidesBasicRetrofitFactory();
  }
}
