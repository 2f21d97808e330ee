/*
 * Adapts BankDetailsViewModel_Factory to the BankDetailsViewModel.Factory interface by forwarding
 * create(state) unchanged to the wrapped factory's get.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class BankDetailsViewModel_Factory_Impl implements BankDetailsViewModel.Factory {
  private final BankDetailsViewModel_Factory delegateFactory;

  BankDetailsViewModel_Factory_Impl(BankDetailsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public BankDetailsViewModel create(BankDetailsViewModel.State state) {
    return delegateFactory.get(state);
  }

  /**
   * The Dagger InstanceFactory returns this single adapter on every get call.
   */
  public static Provider<BankDetailsViewModel.Factory> create(
      BankDetailsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new BankDetailsViewModel_Factory_Impl(delegateFactory));
  }
}
