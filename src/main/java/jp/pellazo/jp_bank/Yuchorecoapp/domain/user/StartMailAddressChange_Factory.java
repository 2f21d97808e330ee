/*
 * Supplies StartMailAddressChange objects for Dagger from two providers, a UserRepository and an
 * ErrorRepository. get() resolves both on each call and passes them to newInstance, which forwards
 * them to the constructor in that order, so every call returns a new object.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.user;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.data.ErrorRepository;
import jp.pellazo.jp_bank.Yuchorecoapp.data.UserRepository;

public final class StartMailAddressChange_Factory implements Factory<StartMailAddressChange> {
  private final Provider<UserRepository> repositoryProvider;

  private final Provider<ErrorRepository> errorRepositoryProvider;

  public StartMailAddressChange_Factory(Provider<UserRepository> repositoryProvider,
      Provider<ErrorRepository> errorRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorRepositoryProvider = errorRepositoryProvider;
  }

  @Override
  public StartMailAddressChange get() {
    // Left-to-right evaluation asks the UserRepository provider first; if it throws, the
    // ErrorRepository provider is not asked.
    return newInstance(repositoryProvider.get(), errorRepositoryProvider.get());
  }

  public static StartMailAddressChange_Factory create(
      Provider<UserRepository> repositoryProvider,
      Provider<ErrorRepository> errorRepositoryProvider) {
    return new StartMailAddressChange_Factory(repositoryProvider, errorRepositoryProvider);
  }

  /**
   * Argument order matches the constructor call below: user repository, then error repository.
   */
  public static StartMailAddressChange newInstance(UserRepository repository,
      ErrorRepository errorRepository) {
    return new StartMailAddressChange(repository, errorRepository);
  }
}
