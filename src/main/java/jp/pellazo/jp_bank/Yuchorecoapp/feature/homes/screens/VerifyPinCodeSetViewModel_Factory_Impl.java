/*
 * Adapts VerifyPinCodeSetViewModel_Factory to the VerifyPinCodeSetViewModel.Factory interface,
 * forwarding each create to the delegate's get.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class VerifyPinCodeSetViewModel_Factory_Impl implements VerifyPinCodeSetViewModel.Factory {
  private final VerifyPinCodeSetViewModel_Factory delegateFactory;

  /**
   * Package-private; other packages obtain an instance through the static create.
   */
  VerifyPinCodeSetViewModel_Factory_Impl(VerifyPinCodeSetViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public VerifyPinCodeSetViewModel create(VerifyPinCodeSetViewModel.State initialState) {
    return delegateFactory.get(initialState);
  }

  /**
   * InstanceFactory makes the returned Provider yield this one adapter every time.
   */
  public static Provider<VerifyPinCodeSetViewModel.Factory> create(
      VerifyPinCodeSetViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new VerifyPinCodeSetViewModel_Factory_Impl(delegateFactory));
  }
}
