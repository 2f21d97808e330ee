/*
 * Turns an AppDispatchers object into the default CoroutineScope by calling
 * AppDispatchersModule.provideCoroutineScopeDefault. The dispatchers provider is resolved again on
 * every get call, so this factory keeps no scope of its own.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.core.utils.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.AppDispatchers;

import kotlinx.coroutines.CoroutineScope;

public final class AppDispatchersModule_ProvideCoroutineScopeDefaultFactory implements Factory<CoroutineScope> {
  private final Provider<AppDispatchers> appDispatchersProvider;

  public AppDispatchersModule_ProvideCoroutineScopeDefaultFactory(
      Provider<AppDispatchers> appDispatchersProvider) {
    this.appDispatchersProvider = appDispatchersProvider;
  }

  @Override
  public CoroutineScope get() {
    return provideCoroutineScopeDefault(appDispatchersProvider.get());
  }

  public static AppDispatchersModule_ProvideCoroutineScopeDefaultFactory create(
      Provider<AppDispatchers> appDispatchersProvider) {
    return new AppDispatchersModule_ProvideCoroutineScopeDefaultFactory(appDispatchersProvider);
  }

  public static CoroutineScope provideCoroutineScopeDefault(AppDispatchers appDispatchers) {
    // This static path lets a caller that already holds an AppDispatchers skip the Provider. A
    // null from the module makes checkNotNullFromProvides throw instead of being returned.
    return Preconditions.checkNotNullFromProvides(AppDispatchersModule.INSTANCE.provideCoroutineScopeDefault(appDispatchers));
  }
}
