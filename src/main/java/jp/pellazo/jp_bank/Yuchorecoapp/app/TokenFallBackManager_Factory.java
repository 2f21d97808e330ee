/*
 * Builds TokenFallBackManager instances for Dagger from a ClearSession provider and a
 * TokenWorkerController provider. get pulls one value from each provider, ClearSession first, and
 * passes both to newInstance, which calls the constructor. create and the constructor only store
 * the two providers.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.app;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.ClearSession;
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.workmanager.TokenWorkerController;

public final class TokenFallBackManager_Factory implements Factory<TokenFallBackManager> {
  private final Provider<ClearSession> clearSessionProvider;

  private final Provider<TokenWorkerController> workerControllerProvider;

  public TokenFallBackManager_Factory(Provider<ClearSession> clearSessionProvider,
      Provider<TokenWorkerController> workerControllerProvider) {
    this.clearSessionProvider = clearSessionProvider;
    this.workerControllerProvider = workerControllerProvider;
  }

  /**
   * Each call asks both providers again and returns a new TokenFallBackManager, since this factory
   * caches no instance.
   */
  @Override
  public TokenFallBackManager get() {
    return newInstance(clearSessionProvider.get(), workerControllerProvider.get());
  }

  public static TokenFallBackManager_Factory create(Provider<ClearSession> clearSessionProvider,
      Provider<TokenWorkerController> workerControllerProvider) {
    return new TokenFallBackManager_Factory(clearSessionProvider, workerControllerProvider);
  }

  public static TokenFallBackManager newInstance(ClearSession clearSession,
      TokenWorkerController workerController) {
    return new TokenFallBackManager(clearSession, workerController);
  }
}
