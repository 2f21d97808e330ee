/*
 * Adapts a CreditCardDetailsViewModel_Factory to the CreditCardDetailsViewModel.Factory interface
 * by forwarding create(state) to the delegate's get. The static create wraps one such adapter in a
 * Dagger InstanceFactory, a Provider that returns that same adapter on every get.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class CreditCardDetailsViewModel_Factory_Impl implements CreditCardDetailsViewModel.Factory {
  private final CreditCardDetailsViewModel_Factory delegateFactory;

  CreditCardDetailsViewModel_Factory_Impl(CreditCardDetailsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CreditCardDetailsViewModel create(CreditCardDetailsViewModel.State state) {
    return delegateFactory.get(state);
  }

  public static Provider<CreditCardDetailsViewModel.Factory> create(
      CreditCardDetailsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new CreditCardDetailsViewModel_Factory_Impl(delegateFactory));
  }
}
