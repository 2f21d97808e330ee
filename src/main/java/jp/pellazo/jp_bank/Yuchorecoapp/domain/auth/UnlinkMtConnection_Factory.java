/*
 * Supplies UnlinkMtConnection instances for injection, wrapping whatever MtLinkRepository the
 * stored provider returns when get() runs.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.auth;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.data.MtLinkRepository;

public final class UnlinkMtConnection_Factory implements Factory<UnlinkMtConnection> {
  private final Provider<MtLinkRepository> repositoryProvider;

  public UnlinkMtConnection_Factory(Provider<MtLinkRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UnlinkMtConnection get() {
    // The repository lookup repeats on each request and a distinct UnlinkMtConnection is returned.
    // Nothing persists between calls.
    return newInstance(repositoryProvider.get());
  }

  public static UnlinkMtConnection_Factory create(Provider<MtLinkRepository> repositoryProvider) {
    return new UnlinkMtConnection_Factory(repositoryProvider);
  }

  public static UnlinkMtConnection newInstance(MtLinkRepository repository) {
    return new UnlinkMtConnection(repository);
  }
}
