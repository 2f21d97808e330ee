/*
 * Supplies StoreProhibitedDomains objects to Dagger. Unlike most of the other Store factories
 * here, its single dependency is a UserRepository rather than a TokenStore, and it is resolved
 * from the provider on every get().
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.user;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.data.UserRepository;

public final class StoreProhibitedDomains_Factory implements Factory<StoreProhibitedDomains> {
  private final Provider<UserRepository> repositoryProvider;

  public StoreProhibitedDomains_Factory(Provider<UserRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public StoreProhibitedDomains get() {
    // Each call takes a repository from the provider and wraps it in a new StoreProhibitedDomains.
    return newInstance(repositoryProvider.get());
  }

  public static StoreProhibitedDomains_Factory create(
      Provider<UserRepository> repositoryProvider) {
    return new StoreProhibitedDomains_Factory(repositoryProvider);
  }

  public static StoreProhibitedDomains newInstance(UserRepository repository) {
    return new StoreProhibitedDomains(repository);
  }
}
