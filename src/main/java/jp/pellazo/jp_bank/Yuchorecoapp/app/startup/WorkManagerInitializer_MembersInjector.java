/*
 * Sets the single HiltWorkerFactory field of a WorkManagerInitializer from a stored provider. The
 * value arrives either through injectMembers or through a direct call to the static
 * injectHiltWorkerFactory.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.app.startup;

import androidx.hilt.work.HiltWorkerFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkManagerInitializer_MembersInjector implements MembersInjector<WorkManagerInitializer> {
  private final Provider<HiltWorkerFactory> hiltWorkerFactoryProvider;

  public WorkManagerInitializer_MembersInjector(
      Provider<HiltWorkerFactory> hiltWorkerFactoryProvider) {
    this.hiltWorkerFactoryProvider = hiltWorkerFactoryProvider;
  }

  public static MembersInjector<WorkManagerInitializer> create(
      Provider<HiltWorkerFactory> hiltWorkerFactoryProvider) {
    return new WorkManagerInitializer_MembersInjector(hiltWorkerFactoryProvider);
  }

  @Override
  public void injectMembers(WorkManagerInitializer instance) {
    injectHiltWorkerFactory(instance, hiltWorkerFactoryProvider.get());
  }

  /**
   * Writes the field directly with no null check, so passing null leaves the initializer without a
   * worker factory. The field must not be private for this assignment to compile.
   */
  public static void injectHiltWorkerFactory(WorkManagerInitializer instance,
      HiltWorkerFactory hiltWorkerFactory) {
    instance.hiltWorkerFactory = hiltWorkerFactory;
  }
}
