/*
 * Supplies StoreBiometricState objects to Dagger by resolving a TokenStore provider on each get()
 * and passing the result through newInstance to the constructor.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.user;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.TokenStore;

public final class StoreBiometricState_Factory implements Factory<StoreBiometricState> {
  /**
   * The factory holds a Provider rather than a TokenStore, so the store is looked up only when
   * get() runs, once for every instance built.
   */
  private final Provider<TokenStore> repositoryProvider;

  public StoreBiometricState_Factory(Provider<TokenStore> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public StoreBiometricState get() {
    return newInstance(repositoryProvider.get());
  }

  public static StoreBiometricState_Factory create(Provider<TokenStore> repositoryProvider) {
    return new StoreBiometricState_Factory(repositoryProvider);
  }

  public static StoreBiometricState newInstance(TokenStore repository) {
    return new StoreBiometricState(repository);
  }
}
