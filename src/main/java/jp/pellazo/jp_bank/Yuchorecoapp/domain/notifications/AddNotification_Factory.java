/*
 * Creates AddNotification objects for Dagger, keeping a NotificationsRepository provider that
 * get() resolves each time before newInstance calls the constructor with it.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.notifications;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.data.NotificationsRepository;

public final class AddNotification_Factory implements Factory<AddNotification> {
  private final Provider<NotificationsRepository> repositoryProvider;

  public AddNotification_Factory(Provider<NotificationsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AddNotification get() {
    // A new AddNotification results from every call, since the factory keeps no instance of its
    // own.
    return newInstance(repositoryProvider.get());
  }

  public static AddNotification_Factory create(
      Provider<NotificationsRepository> repositoryProvider) {
    return new AddNotification_Factory(repositoryProvider);
  }

  public static AddNotification newInstance(NotificationsRepository repository) {
    return new AddNotification(repository);
  }
}
