/*
 * Provides RegisterDeviceToken objects to Dagger from a NotificationsRepository and an
 * ErrorRepository. Both providers are stored at construction; get() resolves them on each call and
 * passes them to newInstance, which calls the constructor.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.notifications;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.data.ErrorRepository;
import jp.pellazo.jp_bank.Yuchorecoapp.data.NotificationsRepository;

public final class RegisterDeviceToken_Factory implements Factory<RegisterDeviceToken> {
  private final Provider<NotificationsRepository> repositoryProvider;

  private final Provider<ErrorRepository> errorRepositoryProvider;

  public RegisterDeviceToken_Factory(Provider<NotificationsRepository> repositoryProvider,
      Provider<ErrorRepository> errorRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorRepositoryProvider = errorRepositoryProvider;
  }

  @Override
  public RegisterDeviceToken get() {
    // The notifications repository goes first and the error repository second; swapping them would
    // not compile, since the types differ.
    return newInstance(repositoryProvider.get(), errorRepositoryProvider.get());
  }

  public static RegisterDeviceToken_Factory create(
      Provider<NotificationsRepository> repositoryProvider,
      Provider<ErrorRepository> errorRepositoryProvider) {
    return new RegisterDeviceToken_Factory(repositoryProvider, errorRepositoryProvider);
  }

  /**
   * Usable directly when both repositories are at hand, without going through the providers.
   */
  public static RegisterDeviceToken newInstance(NotificationsRepository repository,
      ErrorRepository errorRepository) {
    return new RegisterDeviceToken(repository, errorRepository);
  }
}
