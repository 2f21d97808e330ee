/*
 * Lets callers use SetUpPinCodeViewModel_Factory through the SetUpPinCodeViewModel.Factory
 * interface, so they supply only a State and create forwards it to the delegate's get. The static
 * create wraps a single adapter in an InstanceFactory provider that hands back that one adapter on
 * every request.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.pincode.setup;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class SetUpPinCodeViewModel_Factory_Impl implements SetUpPinCodeViewModel.Factory {
  private final SetUpPinCodeViewModel_Factory delegateFactory;

  SetUpPinCodeViewModel_Factory_Impl(SetUpPinCodeViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SetUpPinCodeViewModel create(SetUpPinCodeViewModel.State state) {
    return delegateFactory.get(state);
  }

  public static Provider<SetUpPinCodeViewModel.Factory> create(
      SetUpPinCodeViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new SetUpPinCodeViewModel_Factory_Impl(delegateFactory));
  }
}
