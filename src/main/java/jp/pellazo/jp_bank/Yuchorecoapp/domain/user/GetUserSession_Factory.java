/*
 * Supplies GetUserSession objects for Dagger: get() resolves an AuthRepository from the stored
 * provider and passes it to newInstance, which calls the constructor, so each get() call returns a
 * new GetUserSession.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.user;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.data.AuthRepository;

public final class GetUserSession_Factory implements Factory<GetUserSession> {
  private final Provider<AuthRepository> repositoryProvider;

  public GetUserSession_Factory(Provider<AuthRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetUserSession get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Only wraps the given provider; nothing is resolved until get() runs.
   */
  public static GetUserSession_Factory create(Provider<AuthRepository> repositoryProvider) {
    return new GetUserSession_Factory(repositoryProvider);
  }

  public static GetUserSession newInstance(AuthRepository repository) {
    return new GetUserSession(repository);
  }
}
