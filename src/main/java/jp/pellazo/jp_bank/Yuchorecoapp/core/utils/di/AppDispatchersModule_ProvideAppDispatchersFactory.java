/*
 * Supplies the AppDispatchers object for injection by delegating to the AppDispatchersModule
 * singleton. The factory holds no state, so one shared factory instance serves all callers.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.core.utils.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.AppDispatchers;

public final class AppDispatchersModule_ProvideAppDispatchersFactory implements Factory<AppDispatchers> {
  @Override
  public AppDispatchers get() {
    return provideAppDispatchers();
  }

  public static AppDispatchersModule_ProvideAppDispatchersFactory create() {
    // Lazy holder idiom: INSTANCE is built on first access to InstanceHolder, with JVM class
    // initialization guarding against races.
    return InstanceHolder.INSTANCE;
  }

  public static AppDispatchers provideAppDispatchers() {
    return Preconditions.checkNotNullFromProvides(AppDispatchersModule.INSTANCE.provideAppDispatchers());
  }

  private static final class InstanceHolder {
    private static final AppDispatchersModule_ProvideAppDispatchersFactory INSTANCE = new AppDispatchersModule_ProvideAppDispatchersFactory();
  }
}
