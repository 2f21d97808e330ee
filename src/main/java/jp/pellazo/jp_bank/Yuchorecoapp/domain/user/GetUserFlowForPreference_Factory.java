/*
 * Supplies GetUserFlowForPreference objects for Dagger: get() resolves a UserRepository from the
 * stored provider and hands it to newInstance, which calls the constructor, so each get() call
 * builds a new object.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.user;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.data.UserRepository;

public final class GetUserFlowForPreference_Factory implements Factory<GetUserFlowForPreference> {
  private final Provider<UserRepository> repositoryProvider;

  public GetUserFlowForPreference_Factory(Provider<UserRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetUserFlowForPreference get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetUserFlowForPreference_Factory create(
      Provider<UserRepository> repositoryProvider) {
    return new GetUserFlowForPreference_Factory(repositoryProvider);
  }

  /**
   * Static route for callers that already hold a UserRepository and need no provider lookup.
   */
  public static GetUserFlowForPreference newInstance(UserRepository repository) {
    return new GetUserFlowForPreference(repository);
  }
}
