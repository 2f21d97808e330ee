/*
 * Supplies GetRefreshesLast objects: create stores a RefreshesRepository provider, and get fetches
 * a repository from it and builds the object through newInstance.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.refreshes;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.data.RefreshesRepository;

public final class GetRefreshesLast_Factory implements Factory<GetRefreshesLast> {
  private final Provider<RefreshesRepository> repositoryProvider;

  public GetRefreshesLast_Factory(Provider<RefreshesRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetRefreshesLast get() {
    // Each call constructs a separate GetRefreshesLast, and this class keeps no instance between
    // calls, so any sharing of the repository depends on the provider passed in.
    return newInstance(repositoryProvider.get());
  }

  public static GetRefreshesLast_Factory create(Provider<RefreshesRepository> repositoryProvider) {
    return new GetRefreshesLast_Factory(repositoryProvider);
  }

  public static GetRefreshesLast newInstance(RefreshesRepository repository) {
    return new GetRefreshesLast(repository);
  }
}
