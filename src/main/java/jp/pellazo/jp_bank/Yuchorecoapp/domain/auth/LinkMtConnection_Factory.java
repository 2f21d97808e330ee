/*
 * Supplies LinkMtConnection instances for injection, wrapping the MtLinkRepository that the stored
 * provider yields when get() runs.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.auth;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.data.MtLinkRepository;

public final class LinkMtConnection_Factory implements Factory<LinkMtConnection> {
  private final Provider<MtLinkRepository> repositoryProvider;

  public LinkMtConnection_Factory(Provider<MtLinkRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LinkMtConnection get() {
    // Each request resolves the repository again and constructs a new LinkMtConnection. Nothing is
    // memoized between calls.
    return newInstance(repositoryProvider.get());
  }

  public static LinkMtConnection_Factory create(Provider<MtLinkRepository> repositoryProvider) {
    return new LinkMtConnection_Factory(repositoryProvider);
  }

  public static LinkMtConnection newInstance(MtLinkRepository repository) {
    return new LinkMtConnection(repository);
  }
}
