/*
 * Produces the main CoroutineScope for injection from
 * AppDispatchersModule.provideCoroutineScopeMain, with the AppDispatchers taken from the provider
 * on each get call. Building the factory through create resolves nothing.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.core.utils.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.AppDispatchers;

import kotlinx.coroutines.CoroutineScope;

public final class AppDispatchersModule_ProvideCoroutineScopeMainFactory implements Factory<CoroutineScope> {
  private final Provider<AppDispatchers> appDispatchersProvider;

  public AppDispatchersModule_ProvideCoroutineScopeMainFactory(
      Provider<AppDispatchers> appDispatchersProvider) {
    this.appDispatchersProvider = appDispatchersProvider;
  }

  @Override
  public CoroutineScope get() {
    return provideCoroutineScopeMain(appDispatchersProvider.get());
  }

  public static AppDispatchersModule_ProvideCoroutineScopeMainFactory create(
      Provider<AppDispatchers> appDispatchersProvider) {
    return new AppDispatchersModule_ProvideCoroutineScopeMainFactory(appDispatchersProvider);
  }

  public static CoroutineScope provideCoroutineScopeMain(AppDispatchers appDispatchers) {
    // checkNotNullFromProvides turns a null from the module into an exception, so callers of get
    // or this method never receive null.
    return Preconditions.checkNotNullFromProvides(AppDispatchersModule.INSTANCE.provideCoroutineScopeMain(appDispatchers));
  }
}
