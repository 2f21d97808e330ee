/*
 * Builds GetLastSuccessRefreshTime instances for Dagger. The held RefreshesRepository provider is
 * left untouched until get runs, and then it is asked for a repository that newInstance hands to
 * the constructor.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.refreshes;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.data.RefreshesRepository;

public final class GetLastSuccessRefreshTime_Factory implements Factory<GetLastSuccessRefreshTime> {
  private final Provider<RefreshesRepository> repositoryProvider;

  public GetLastSuccessRefreshTime_Factory(Provider<RefreshesRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetLastSuccessRefreshTime get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetLastSuccessRefreshTime_Factory create(
      Provider<RefreshesRepository> repositoryProvider) {
    return new GetLastSuccessRefreshTime_Factory(repositoryProvider);
  }

  /**
   * Callers that already hold a repository can call this directly and skip the provider.
   */
  public static GetLastSuccessRefreshTime newInstance(RefreshesRepository repository) {
    return new GetLastSuccessRefreshTime(repository);
  }
}
