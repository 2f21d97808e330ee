/*
 * Builds BiometricPinCodeViewModel objects from a State passed in by the caller and a
 * BiometricManager taken from the stored provider. BiometricPinCodeViewModel_Factory_Impl calls
 * get with a state, get resolves the provider once for that call, and newInstance is the one place
 * that invokes the view model constructor.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.pincode.biometric;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.core.biometric.BiometricManager;

public final class BiometricPinCodeViewModel_Factory {
  private final Provider<BiometricManager> biometricManagerProvider;

  public BiometricPinCodeViewModel_Factory(
      Provider<BiometricManager> biometricManagerProvider) {
    this.biometricManagerProvider = biometricManagerProvider;
  }

  public BiometricPinCodeViewModel get(BiometricPinCodeViewModel.State state) {
    return newInstance(state, biometricManagerProvider.get());
  }

  public static BiometricPinCodeViewModel_Factory create(
      Provider<BiometricManager> biometricManagerProvider) {
    return new BiometricPinCodeViewModel_Factory(biometricManagerProvider);
  }

  public static BiometricPinCodeViewModel newInstance(BiometricPinCodeViewModel.State state,
      BiometricManager biometricManager) {
    return new BiometricPinCodeViewModel(state, biometricManager);
  }
}
