/*
 * Builds NotificationData objects for Dagger from a NotificationsRepository and an
 * ErrorRepository. Both providers are kept from construction; get() resolves each one on every
 * call and hands the pair to newInstance, which runs the constructor.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.notifications;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.data.ErrorRepository;
import jp.pellazo.jp_bank.Yuchorecoapp.data.NotificationsRepository;

public final class NotificationData_Factory implements Factory<NotificationData> {
  private final Provider<NotificationsRepository> repositoryProvider;

  private final Provider<ErrorRepository> errorRepositoryProvider;

  public NotificationData_Factory(Provider<NotificationsRepository> repositoryProvider,
      Provider<ErrorRepository> errorRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorRepositoryProvider = errorRepositoryProvider;
  }

  @Override
  public NotificationData get() {
    // The notifications repository is passed first and the error repository second, matching the
    // constructor's parameter order.
    return newInstance(repositoryProvider.get(), errorRepositoryProvider.get());
  }

  public static NotificationData_Factory create(
      Provider<NotificationsRepository> repositoryProvider,
      Provider<ErrorRepository> errorRepositoryProvider) {
    return new NotificationData_Factory(repositoryProvider, errorRepositoryProvider);
  }

  /**
   * Usable without Dagger when both repositories already exist, for example when building the
   * object by hand.
   */
  public static NotificationData newInstance(NotificationsRepository repository,
      ErrorRepository errorRepository) {
    return new NotificationData(repository, errorRepository);
  }
}
