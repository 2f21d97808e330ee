/*
 * Supplies LoginUser instances built from an AuthRepository and an ErrorRepository, both reached
 * through providers held as fields. create() and the constructor only keep the providers, and
 * get() resolves them before calling newInstance.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.auth;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.data.AuthRepository;
import jp.pellazo.jp_bank.Yuchorecoapp.data.ErrorRepository;

public final class LoginUser_Factory implements Factory<LoginUser> {
  private final Provider<AuthRepository> repositoryProvider;

  private final Provider<ErrorRepository> errorRepositoryProvider;

  public LoginUser_Factory(Provider<AuthRepository> repositoryProvider,
      Provider<ErrorRepository> errorRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorRepositoryProvider = errorRepositoryProvider;
  }

  @Override
  public LoginUser get() {
    // The auth repository provider is resolved first, then the error repository provider, and each
    // call yields a fresh LoginUser.
    return newInstance(repositoryProvider.get(), errorRepositoryProvider.get());
  }

  public static LoginUser_Factory create(Provider<AuthRepository> repositoryProvider,
      Provider<ErrorRepository> errorRepositoryProvider) {
    return new LoginUser_Factory(repositoryProvider, errorRepositoryProvider);
  }

  public static LoginUser newInstance(AuthRepository repository,
      ErrorRepository errorRepository) {
    return new LoginUser(repository, errorRepository);
  }
}
