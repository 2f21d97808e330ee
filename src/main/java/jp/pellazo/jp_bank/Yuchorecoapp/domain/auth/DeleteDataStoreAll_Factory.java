/*
 * Provides DeleteDataStoreAll objects for injection, each wrapping the AuthRepository that the
 * stored provider returns when get() runs.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.auth;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.data.AuthRepository;

public final class DeleteDataStoreAll_Factory implements Factory<DeleteDataStoreAll> {
  private final Provider<AuthRepository> repositoryProvider;

  public DeleteDataStoreAll_Factory(Provider<AuthRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DeleteDataStoreAll get() {
    // Each call builds a separate DeleteDataStoreAll, and whether repositories are shared depends
    // only on what the provider returns.
    return newInstance(repositoryProvider.get());
  }

  public static DeleteDataStoreAll_Factory create(Provider<AuthRepository> repositoryProvider) {
    return new DeleteDataStoreAll_Factory(repositoryProvider);
  }

  public static DeleteDataStoreAll newInstance(AuthRepository repository) {
    return new DeleteDataStoreAll(repository);
  }
}
