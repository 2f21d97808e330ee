/*
 * Produces SetLastSuccessRefreshTime instances for injection. Create wraps a RefreshesRepository
 * provider, get resolves it, and newInstance then passes the repository to the constructor.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.refreshes;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.data.RefreshesRepository;

public final class SetLastSuccessRefreshTime_Factory implements Factory<SetLastSuccessRefreshTime> {
  private final Provider<RefreshesRepository> repositoryProvider;

  public SetLastSuccessRefreshTime_Factory(Provider<RefreshesRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SetLastSuccessRefreshTime get() {
    // Nothing is cached, so every call both queries the provider and returns a new
    // SetLastSuccessRefreshTime object.
    return newInstance(repositoryProvider.get());
  }

  public static SetLastSuccessRefreshTime_Factory create(
      Provider<RefreshesRepository> repositoryProvider) {
    return new SetLastSuccessRefreshTime_Factory(repositoryProvider);
  }

  public static SetLastSuccessRefreshTime newInstance(RefreshesRepository repository) {
    return new SetLastSuccessRefreshTime(repository);
  }
}
