/*
 * Creates VerifyPassCodeViewModel objects from an initial State supplied by the caller and a
 * BiometricManager obtained from a provider when get is called.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.core.biometric.BiometricManager;

public final class VerifyPassCodeViewModel_Factory {
  private final Provider<BiometricManager> biometricManagerProvider;

  public VerifyPassCodeViewModel_Factory(Provider<BiometricManager> biometricManagerProvider) {
    this.biometricManagerProvider = biometricManagerProvider;
  }

  /**
   * The provider is consulted on each call, so the BiometricManager is resolved per view model
   * rather than once when the factory is built.
   */
  public VerifyPassCodeViewModel get(VerifyPassCodeViewModel.State initialState) {
    return newInstance(initialState, biometricManagerProvider.get());
  }

  public static VerifyPassCodeViewModel_Factory create(
      Provider<BiometricManager> biometricManagerProvider) {
    return new VerifyPassCodeViewModel_Factory(biometricManagerProvider);
  }

  public static VerifyPassCodeViewModel newInstance(VerifyPassCodeViewModel.State initialState,
      BiometricManager biometricManager) {
    return new VerifyPassCodeViewModel(initialState, biometricManager);
  }
}
