/*
 * Supplies TokenWorkerControllerImpl to Dagger by constructing it with a WorkManager taken from
 * the held provider each time get() runs.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.workmanager.implementation;

import androidx.work.WorkManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TokenWorkerControllerImpl_Factory implements Factory<TokenWorkerControllerImpl> {
  private final Provider<WorkManager> workManagerProvider;

  public TokenWorkerControllerImpl_Factory(Provider<WorkManager> workManagerProvider) {
    this.workManagerProvider = workManagerProvider;
  }

  @Override
  public TokenWorkerControllerImpl get() {
    return newInstance(workManagerProvider.get());
  }

  public static TokenWorkerControllerImpl_Factory create(Provider<WorkManager> workManagerProvider) {
    return new TokenWorkerControllerImpl_Factory(workManagerProvider);
  }

  /**
   * Kept static and separate from get() so the controller can be created from an already resolved
   * WorkManager, bypassing the provider.
   */
  public static TokenWorkerControllerImpl newInstance(WorkManager workManager) {
    return new TokenWorkerControllerImpl(workManager);
  }
}
