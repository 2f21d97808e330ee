/*
 * Builds InsertRefreshAccountGroups instances for Dagger by resolving the stored
 * RefreshesRepository provider inside get and passing the repository to newInstance, which runs
 * the constructor.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.refreshes;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.data.RefreshesRepository;

public final class InsertRefreshAccountGroups_Factory implements Factory<InsertRefreshAccountGroups> {
  /**
   * The provider is held unresolved, so the repository is requested only when get is called and
   * not at construction or in create.
   */
  private final Provider<RefreshesRepository> repositoryProvider;

  public InsertRefreshAccountGroups_Factory(Provider<RefreshesRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public InsertRefreshAccountGroups get() {
    return newInstance(repositoryProvider.get());
  }

  public static InsertRefreshAccountGroups_Factory create(
      Provider<RefreshesRepository> repositoryProvider) {
    return new InsertRefreshAccountGroups_Factory(repositoryProvider);
  }

  public static InsertRefreshAccountGroups newInstance(RefreshesRepository repository) {
    return new InsertRefreshAccountGroups(repository);
  }
}
