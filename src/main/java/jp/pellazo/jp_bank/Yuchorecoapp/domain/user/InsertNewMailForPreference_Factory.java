/*
 * Supplies InsertNewMailForPreference objects for Dagger: get() resolves a UserRepository from the
 * stored provider and passes it to newInstance, which calls the constructor, so each get() call
 * returns a new object.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.user;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.data.UserRepository;

public final class InsertNewMailForPreference_Factory implements Factory<InsertNewMailForPreference> {
  private final Provider<UserRepository> repositoryProvider;

  public InsertNewMailForPreference_Factory(Provider<UserRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public InsertNewMailForPreference get() {
    return newInstance(repositoryProvider.get());
  }

  public static InsertNewMailForPreference_Factory create(
      Provider<UserRepository> repositoryProvider) {
    return new InsertNewMailForPreference_Factory(repositoryProvider);
  }

  /**
   * Static route for callers that already hold a UserRepository and want to skip the provider.
   */
  public static InsertNewMailForPreference newInstance(UserRepository repository) {
    return new InsertNewMailForPreference(repository);
  }
}
