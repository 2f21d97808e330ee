/*
 * Supplies InsertTwoFactorTimeForPreference objects for Dagger: get() resolves a UserRepository
 * from the stored provider and passes it to newInstance, which calls the constructor, so each
 * get() call returns a new object.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.user;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.data.UserRepository;

public final class InsertTwoFactorTimeForPreference_Factory implements Factory<InsertTwoFactorTimeForPreference> {
  private final Provider<UserRepository> repositoryProvider;

  public InsertTwoFactorTimeForPreference_Factory(
      Provider<UserRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public InsertTwoFactorTimeForPreference get() {
    // The repository comes from the provider at call time; the constructor only stores the
    // provider and does no lookup.
    return newInstance(repositoryProvider.get());
  }

  public static InsertTwoFactorTimeForPreference_Factory create(
      Provider<UserRepository> repositoryProvider) {
    return new InsertTwoFactorTimeForPreference_Factory(repositoryProvider);
  }

  public static InsertTwoFactorTimeForPreference newInstance(UserRepository repository) {
    return new InsertTwoFactorTimeForPreference(repository);
  }
}
