/*
 * Supplies AddDataNotification objects to Dagger by holding a NotificationsRepository provider
 * and, on each get(), resolving it and passing the repository to newInstance, which runs the
 * constructor.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.notifications;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.data.NotificationsRepository;

public final class AddDataNotification_Factory implements Factory<AddDataNotification> {
  private final Provider<NotificationsRepository> repositoryProvider;

  public AddDataNotification_Factory(Provider<NotificationsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AddDataNotification get() {
    // Nothing is cached here, so two get() calls produce two distinct AddDataNotification objects.
    return newInstance(repositoryProvider.get());
  }

  public static AddDataNotification_Factory create(
      Provider<NotificationsRepository> repositoryProvider) {
    return new AddDataNotification_Factory(repositoryProvider);
  }

  public static AddDataNotification newInstance(NotificationsRepository repository) {
    return new AddDataNotification(repository);
  }
}
