/*
 * Creates StartPassWordReset objects for the injection graph from an AuthRepository and an
 * ErrorRepository, each reached through a Provider field. The constructor and create() only
 * capture the providers, and get() resolves both and delegates to newInstance.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.auth;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.data.AuthRepository;
import jp.pellazo.jp_bank.Yuchorecoapp.data.ErrorRepository;

public final class StartPassWordReset_Factory implements Factory<StartPassWordReset> {
  private final Provider<AuthRepository> repositoryProvider;

  private final Provider<ErrorRepository> errorRepositoryProvider;

  public StartPassWordReset_Factory(Provider<AuthRepository> repositoryProvider,
      Provider<ErrorRepository> errorRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorRepositoryProvider = errorRepositoryProvider;
  }

  @Override
  public StartPassWordReset get() {
    // The auth repository is resolved before the error repository on each call, and a new
    // StartPassWordReset is produced every time.
    return newInstance(repositoryProvider.get(), errorRepositoryProvider.get());
  }

  public static StartPassWordReset_Factory create(Provider<AuthRepository> repositoryProvider,
      Provider<ErrorRepository> errorRepositoryProvider) {
    return new StartPassWordReset_Factory(repositoryProvider, errorRepositoryProvider);
  }

  public static StartPassWordReset newInstance(AuthRepository repository,
      ErrorRepository errorRepository) {
    // Lets callers that already hold both repositories build the use case without going through
    // providers.
    return new StartPassWordReset(repository, errorRepository);
  }
}
