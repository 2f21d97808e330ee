/*
 * Supplies GetUser objects for Dagger: get() resolves a UserRepository from the stored provider
 * and passes it to newInstance, which calls the constructor, so each get() call returns a new
 * GetUser.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.user;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.data.UserRepository;

public final class GetUser_Factory implements Factory<GetUser> {
  private final Provider<UserRepository> repositoryProvider;

  public GetUser_Factory(Provider<UserRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetUser get() {
    // The repository is looked up per call, not cached in this factory.
    return newInstance(repositoryProvider.get());
  }

  public static GetUser_Factory create(Provider<UserRepository> repositoryProvider) {
    return new GetUser_Factory(repositoryProvider);
  }

  public static GetUser newInstance(UserRepository repository) {
    return new GetUser(repository);
  }
}
