/*
 * Supplies LogoutUser objects for Dagger from two providers, an AuthRepository and an
 * ErrorRepository. get() resolves both and passes them to newInstance, which forwards them to the
 * constructor, so each call builds a new LogoutUser.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.user;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.data.AuthRepository;
import jp.pellazo.jp_bank.Yuchorecoapp.data.ErrorRepository;

public final class LogoutUser_Factory implements Factory<LogoutUser> {
  private final Provider<AuthRepository> repositoryProvider;

  private final Provider<ErrorRepository> errorRepositoryProvider;

  public LogoutUser_Factory(Provider<AuthRepository> repositoryProvider,
      Provider<ErrorRepository> errorRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorRepositoryProvider = errorRepositoryProvider;
  }

  @Override
  public LogoutUser get() {
    // The AuthRepository is resolved before the ErrorRepository; if the first lookup throws, the
    // second is never requested.
    return newInstance(repositoryProvider.get(), errorRepositoryProvider.get());
  }

  public static LogoutUser_Factory create(Provider<AuthRepository> repositoryProvider,
      Provider<ErrorRepository> errorRepositoryProvider) {
    return new LogoutUser_Factory(repositoryProvider, errorRepositoryProvider);
  }

  public static LogoutUser newInstance(AuthRepository repository, ErrorRepository errorRepository) {
    return new LogoutUser(repository, errorRepository);
  }
}
