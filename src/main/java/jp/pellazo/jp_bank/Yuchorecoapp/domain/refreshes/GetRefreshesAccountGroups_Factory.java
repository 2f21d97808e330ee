/*
 * Creates GetRefreshesAccountGroups instances for Dagger. The factory keeps only a
 * RefreshesRepository provider, and get resolves it and forwards the result to newInstance, which
 * calls the constructor.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.refreshes;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.data.RefreshesRepository;

public final class GetRefreshesAccountGroups_Factory implements Factory<GetRefreshesAccountGroups> {
  private final Provider<RefreshesRepository> repositoryProvider;

  public GetRefreshesAccountGroups_Factory(Provider<RefreshesRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetRefreshesAccountGroups get() {
    // Nothing is stored between calls, so every call makes a fresh provider lookup and builds a
    // fresh object.
    return newInstance(repositoryProvider.get());
  }

  public static GetRefreshesAccountGroups_Factory create(
      Provider<RefreshesRepository> repositoryProvider) {
    return new GetRefreshesAccountGroups_Factory(repositoryProvider);
  }

  public static GetRefreshesAccountGroups newInstance(RefreshesRepository repository) {
    return new GetRefreshesAccountGroups(repository);
  }
}
