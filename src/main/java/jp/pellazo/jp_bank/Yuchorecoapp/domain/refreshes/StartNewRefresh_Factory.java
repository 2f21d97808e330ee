/*
 * Creates StartNewRefresh objects for Dagger by asking the stored RefreshesRepository provider for
 * a repository in get and constructing the object through newInstance.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.refreshes;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.data.RefreshesRepository;

public final class StartNewRefresh_Factory implements Factory<StartNewRefresh> {
  private final Provider<RefreshesRepository> repositoryProvider;

  public StartNewRefresh_Factory(Provider<RefreshesRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public StartNewRefresh get() {
    return newInstance(repositoryProvider.get());
  }

  public static StartNewRefresh_Factory create(Provider<RefreshesRepository> repositoryProvider) {
    // The provider is only stored here and is not queried until get runs.
    return new StartNewRefresh_Factory(repositoryProvider);
  }

  public static StartNewRefresh newInstance(RefreshesRepository repository) {
    return new StartNewRefresh(repository);
  }
}
