/*
 * Supplies GetUserForPreference objects for Dagger: get() resolves a UserRepository from the
 * stored provider and passes it to newInstance, which calls the constructor, so every call returns
 * a new object.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.user;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.data.UserRepository;

public final class GetUserForPreference_Factory implements Factory<GetUserForPreference> {
  private final Provider<UserRepository> repositoryProvider;

  public GetUserForPreference_Factory(Provider<UserRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetUserForPreference get() {
    // The repository is resolved only here, so the constructor just stores the provider and does
    // no lookup.
    return newInstance(repositoryProvider.get());
  }

  public static GetUserForPreference_Factory create(Provider<UserRepository> repositoryProvider) {
    return new GetUserForPreference_Factory(repositoryProvider);
  }

  public static GetUserForPreference newInstance(UserRepository repository) {
    return new GetUserForPreference(repository);
  }
}
