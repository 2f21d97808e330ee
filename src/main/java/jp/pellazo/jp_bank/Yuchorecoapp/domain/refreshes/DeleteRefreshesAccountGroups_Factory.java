/*
 * Supplies DeleteRefreshesAccountGroups objects to Dagger: create wraps a RefreshesRepository
 * provider, and each get call asks that provider for a repository and passes it to newInstance,
 * which runs the constructor.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.refreshes;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.data.RefreshesRepository;

public final class DeleteRefreshesAccountGroups_Factory implements Factory<DeleteRefreshesAccountGroups> {
  private final Provider<RefreshesRepository> repositoryProvider;

  public DeleteRefreshesAccountGroups_Factory(Provider<RefreshesRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DeleteRefreshesAccountGroups get() {
    // No instance is cached here, so every call returns a new DeleteRefreshesAccountGroups object.
    return newInstance(repositoryProvider.get());
  }

  public static DeleteRefreshesAccountGroups_Factory create(
      Provider<RefreshesRepository> repositoryProvider) {
    return new DeleteRefreshesAccountGroups_Factory(repositoryProvider);
  }

  public static DeleteRefreshesAccountGroups newInstance(RefreshesRepository repository) {
    return new DeleteRefreshesAccountGroups(repository);
  }
}
