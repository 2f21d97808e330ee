/*
 * Builds PassCodeSetSettingsViewModel objects from a caller-chosen State plus a BiometricManager
 * and a StorePinCode, each fetched from its Provider whenever get is called. get forwards the
 * fetched values to newInstance, which calls the constructor. The companion Impl class exposes get
 * as the view model's Factory.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.core.biometric.BiometricManager;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.StorePinCode;

public final class PassCodeSetSettingsViewModel_Factory {
  private final Provider<BiometricManager> biometricManagerProvider;

  private final Provider<StorePinCode> storePinCodeProvider;

  public PassCodeSetSettingsViewModel_Factory(Provider<BiometricManager> biometricManagerProvider,
      Provider<StorePinCode> storePinCodeProvider) {
    this.biometricManagerProvider = biometricManagerProvider;
    this.storePinCodeProvider = storePinCodeProvider;
  }

  public PassCodeSetSettingsViewModel get(PassCodeSetSettingsViewModel.State initialState) {
    // The biometric provider is read before the pin-code provider, and both are read again on each
    // call.
    return newInstance(initialState, biometricManagerProvider.get(), storePinCodeProvider.get());
  }

  public static PassCodeSetSettingsViewModel_Factory create(
      Provider<BiometricManager> biometricManagerProvider,
      Provider<StorePinCode> storePinCodeProvider) {
    return new PassCodeSetSettingsViewModel_Factory(biometricManagerProvider, storePinCodeProvider);
  }

  /**
   * This method takes plain values instead of providers, so it can build a view model without a
   * factory instance.
   */
  public static PassCodeSetSettingsViewModel newInstance(PassCodeSetSettingsViewModel.State initialState,
      BiometricManager biometricManager, StorePinCode storePinCode) {
    return new PassCodeSetSettingsViewModel(initialState, biometricManager, storePinCode);
  }
}
