/*
 * Supplies SignUpUser objects for Dagger from two providers, a UserRepository and an
 * ErrorRepository. get() resolves both and passes them to newInstance, which forwards them to the
 * constructor, so every get() call returns a new SignUpUser.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.user;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.data.ErrorRepository;
import jp.pellazo.jp_bank.Yuchorecoapp.data.UserRepository;

public final class SignUpUser_Factory implements Factory<SignUpUser> {
  private final Provider<UserRepository> repositoryProvider;

  private final Provider<ErrorRepository> errorRepositoryProvider;

  public SignUpUser_Factory(Provider<UserRepository> repositoryProvider,
      Provider<ErrorRepository> errorRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorRepositoryProvider = errorRepositoryProvider;
  }

  @Override
  public SignUpUser get() {
    // The UserRepository is resolved first; if that lookup throws, the ErrorRepository is never
    // requested.
    return newInstance(repositoryProvider.get(), errorRepositoryProvider.get());
  }

  public static SignUpUser_Factory create(Provider<UserRepository> repositoryProvider,
      Provider<ErrorRepository> errorRepositoryProvider) {
    return new SignUpUser_Factory(repositoryProvider, errorRepositoryProvider);
  }

  public static SignUpUser newInstance(UserRepository repository, ErrorRepository errorRepository) {
    return new SignUpUser(repository, errorRepository);
  }
}
