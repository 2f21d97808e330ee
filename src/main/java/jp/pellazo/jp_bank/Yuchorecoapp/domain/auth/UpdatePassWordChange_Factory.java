/*
 * Produces UpdatePassWordChange objects for the injection graph from a UserRepository and an
 * ErrorRepository, each held behind a Provider. create() and the constructor only store the
 * providers, and get() resolves them and delegates construction to newInstance.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.auth;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.data.ErrorRepository;
import jp.pellazo.jp_bank.Yuchorecoapp.data.UserRepository;

public final class UpdatePassWordChange_Factory implements Factory<UpdatePassWordChange> {
  private final Provider<UserRepository> repositoryProvider;

  private final Provider<ErrorRepository> errorRepositoryProvider;

  public UpdatePassWordChange_Factory(Provider<UserRepository> repositoryProvider,
      Provider<ErrorRepository> errorRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorRepositoryProvider = errorRepositoryProvider;
  }

  @Override
  public UpdatePassWordChange get() {
    // The user repository is resolved before the error repository on each call, and every call
    // returns a new UpdatePassWordChange.
    return newInstance(repositoryProvider.get(), errorRepositoryProvider.get());
  }

  public static UpdatePassWordChange_Factory create(Provider<UserRepository> repositoryProvider,
      Provider<ErrorRepository> errorRepositoryProvider) {
    return new UpdatePassWordChange_Factory(repositoryProvider, errorRepositoryProvider);
  }

  public static UpdatePassWordChange newInstance(UserRepository repository,
      ErrorRepository errorRepository) {
    // This path needs no providers, so callers holding both repositories can construct the use
    // case directly.
    return new UpdatePassWordChange(repository, errorRepository);
  }
}
