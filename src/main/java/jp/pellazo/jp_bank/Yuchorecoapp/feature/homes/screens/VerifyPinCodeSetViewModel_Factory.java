/*
 * Creates VerifyPinCodeSetViewModel objects from an initial State supplied by the caller and a
 * BiometricManager resolved from a provider when get runs.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.core.biometric.BiometricManager;

public final class VerifyPinCodeSetViewModel_Factory {
  private final Provider<BiometricManager> biometricManagerProvider;

  public VerifyPinCodeSetViewModel_Factory(Provider<BiometricManager> biometricManagerProvider) {
    this.biometricManagerProvider = biometricManagerProvider;
  }

  /**
   * Calls the provider on every request, so the factory keeps no BiometricManager of its own and
   * one factory can serve many view models.
   */
  public VerifyPinCodeSetViewModel get(VerifyPinCodeSetViewModel.State initialState) {
    return newInstance(initialState, biometricManagerProvider.get());
  }

  public static VerifyPinCodeSetViewModel_Factory create(
      Provider<BiometricManager> biometricManagerProvider) {
    return new VerifyPinCodeSetViewModel_Factory(biometricManagerProvider);
  }

  public static VerifyPinCodeSetViewModel newInstance(VerifyPinCodeSetViewModel.State initialState,
      BiometricManager biometricManager) {
    // Same argument order as the constructor: the state first, then the manager.
    return new VerifyPinCodeSetViewModel(initialState, biometricManager);
  }
}
