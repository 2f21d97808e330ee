/*
 * Produces GetLatestRefresh objects for injection by pulling a RefreshesRepository from the stored
 * provider on each get call and constructing the object through newInstance.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.refreshes;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.data.RefreshesRepository;

public final class GetLatestRefresh_Factory implements Factory<GetLatestRefresh> {
  private final Provider<RefreshesRepository> repositoryProvider;

  public GetLatestRefresh_Factory(Provider<RefreshesRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetLatestRefresh get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetLatestRefresh_Factory create(Provider<RefreshesRepository> repositoryProvider) {
    // Wrapping the provider does not resolve it, because the repository is first requested in get.
    return new GetLatestRefresh_Factory(repositoryProvider);
  }

  public static GetLatestRefresh newInstance(RefreshesRepository repository) {
    return new GetLatestRefresh(repository);
  }
}
