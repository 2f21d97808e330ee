/*
 * Provides InsertRefresh objects: each get call obtains a RefreshesRepository from the held
 * provider and hands it to newInstance to construct the object.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.refreshes;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.data.RefreshesRepository;

public final class InsertRefresh_Factory implements Factory<InsertRefresh> {
  private final Provider<RefreshesRepository> repositoryProvider;

  public InsertRefresh_Factory(Provider<RefreshesRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public InsertRefresh get() {
    return newInstance(repositoryProvider.get());
  }

  public static InsertRefresh_Factory create(Provider<RefreshesRepository> repositoryProvider) {
    return new InsertRefresh_Factory(repositoryProvider);
  }

  public static InsertRefresh newInstance(RefreshesRepository repository) {
    // This static path serves callers that already have a repository and need no provider.
    return new InsertRefresh(repository);
  }
}
