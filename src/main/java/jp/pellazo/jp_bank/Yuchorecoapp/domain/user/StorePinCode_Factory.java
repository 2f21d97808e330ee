/*
 * Produces a new StorePinCode on each get() by taking a TokenStore from the held provider and
 * passing it to the constructor.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.user;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.TokenStore;

public final class StorePinCode_Factory implements Factory<StorePinCode> {
  private final Provider<TokenStore> repositoryProvider;

  public StorePinCode_Factory(Provider<TokenStore> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public StorePinCode get() {
    return newInstance(repositoryProvider.get());
  }

  public static StorePinCode_Factory create(Provider<TokenStore> repositoryProvider) {
    return new StorePinCode_Factory(repositoryProvider);
  }

  /**
   * Lets a caller that already holds a TokenStore build the object directly; the argument is
   * passed on as is.
   */
  public static StorePinCode newInstance(TokenStore repository) {
    return new StorePinCode(repository);
  }
}
