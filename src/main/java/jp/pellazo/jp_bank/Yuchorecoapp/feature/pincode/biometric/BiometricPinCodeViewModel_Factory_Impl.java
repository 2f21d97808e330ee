/*
 * Lets callers use BiometricPinCodeViewModel_Factory through the BiometricPinCodeViewModel.Factory
 * interface, where create(state) just forwards to the delegate's get. The static create wraps one
 * adapter in a Dagger InstanceFactory, whose provider hands back that same adapter on every
 * request.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.pincode.biometric;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class BiometricPinCodeViewModel_Factory_Impl implements BiometricPinCodeViewModel.Factory {
  private final BiometricPinCodeViewModel_Factory delegateFactory;

  BiometricPinCodeViewModel_Factory_Impl(BiometricPinCodeViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public BiometricPinCodeViewModel create(BiometricPinCodeViewModel.State state) {
    return delegateFactory.get(state);
  }

  public static Provider<BiometricPinCodeViewModel.Factory> create(
      BiometricPinCodeViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new BiometricPinCodeViewModel_Factory_Impl(delegateFactory));
  }
}
