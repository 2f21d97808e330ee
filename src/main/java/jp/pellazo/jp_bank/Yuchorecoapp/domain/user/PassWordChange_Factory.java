/*
 * Supplies PassWordChange objects for Dagger from two providers, a UserRepository and an
 * ErrorRepository. get() resolves both and passes them to newInstance, which forwards them to the
 * constructor, so every get() call returns a new PassWordChange.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.user;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.data.ErrorRepository;
import jp.pellazo.jp_bank.Yuchorecoapp.data.UserRepository;

public final class PassWordChange_Factory implements Factory<PassWordChange> {
  private final Provider<UserRepository> repositoryProvider;

  private final Provider<ErrorRepository> errorRepositoryProvider;

  public PassWordChange_Factory(Provider<UserRepository> repositoryProvider,
      Provider<ErrorRepository> errorRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorRepositoryProvider = errorRepositoryProvider;
  }

  @Override
  public PassWordChange get() {
    // The UserRepository is resolved first; a failure there stops the call before the
    // ErrorRepository is requested.
    return newInstance(repositoryProvider.get(), errorRepositoryProvider.get());
  }

  public static PassWordChange_Factory create(Provider<UserRepository> repositoryProvider,
      Provider<ErrorRepository> errorRepositoryProvider) {
    return new PassWordChange_Factory(repositoryProvider, errorRepositoryProvider);
  }

  /**
   * Static route for callers that already hold both dependencies.
   */
  public static PassWordChange newInstance(UserRepository repository,
      ErrorRepository errorRepository) {
    return new PassWordChange(repository, errorRepository);
  }
}
