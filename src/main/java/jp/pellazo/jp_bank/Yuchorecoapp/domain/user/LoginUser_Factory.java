/*
 * Supplies LoginUser objects for Dagger: get() resolves an AuthRepository from the stored provider
 * and passes it to newInstance, which calls the constructor, so each get() call returns a new
 * LoginUser.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.user;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.data.AuthRepository;

public final class LoginUser_Factory implements Factory<LoginUser> {
  private final Provider<AuthRepository> repositoryProvider;

  public LoginUser_Factory(Provider<AuthRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LoginUser get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Only wraps the given provider; nothing is resolved until get() runs.
   */
  public static LoginUser_Factory create(Provider<AuthRepository> repositoryProvider) {
    return new LoginUser_Factory(repositoryProvider);
  }

  public static LoginUser newInstance(AuthRepository repository) {
    return new LoginUser(repository);
  }
}
