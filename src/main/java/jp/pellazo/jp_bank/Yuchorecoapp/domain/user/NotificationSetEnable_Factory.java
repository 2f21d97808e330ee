/*
 * Supplies NotificationSetEnable objects for Dagger from two providers, a NotificationsRepository
 * and an ErrorRepository. get() resolves both on each call and hands them to newInstance, which
 * forwards them to the constructor in that order, so every call returns a new object.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.user;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.data.ErrorRepository;
import jp.pellazo.jp_bank.Yuchorecoapp.data.NotificationsRepository;

public final class NotificationSetEnable_Factory implements Factory<NotificationSetEnable> {
  private final Provider<NotificationsRepository> repositoryProvider;

  private final Provider<ErrorRepository> errorRepositoryProvider;

  public NotificationSetEnable_Factory(Provider<NotificationsRepository> repositoryProvider,
      Provider<ErrorRepository> errorRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorRepositoryProvider = errorRepositoryProvider;
  }

  @Override
  public NotificationSetEnable get() {
    // Left-to-right evaluation resolves the notifications repository first; if that throws, the
    // error repository is not requested.
    return newInstance(repositoryProvider.get(), errorRepositoryProvider.get());
  }

  public static NotificationSetEnable_Factory create(
      Provider<NotificationsRepository> repositoryProvider,
      Provider<ErrorRepository> errorRepositoryProvider) {
    return new NotificationSetEnable_Factory(repositoryProvider, errorRepositoryProvider);
  }

  /**
   * Argument order matches the constructor call below: notifications repository, then error
   * repository.
   */
  public static NotificationSetEnable newInstance(NotificationsRepository repository,
      ErrorRepository errorRepository) {
    return new NotificationSetEnable(repository, errorRepository);
  }
}
