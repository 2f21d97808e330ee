/*
 * Fits a DigitalMoneyDetailsViewModel_Factory to the DigitalMoneyDetailsViewModel.Factory
 * interface by passing each create(state) call on to the delegate's get(state). The static create
 * wraps one adapter in a Dagger InstanceFactory, which returns that same adapter each time it is
 * asked.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class DigitalMoneyDetailsViewModel_Factory_Impl implements DigitalMoneyDetailsViewModel.Factory {
  private final DigitalMoneyDetailsViewModel_Factory delegateFactory;

  DigitalMoneyDetailsViewModel_Factory_Impl(DigitalMoneyDetailsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public DigitalMoneyDetailsViewModel create(DigitalMoneyDetailsViewModel.State state) {
    return delegateFactory.get(state);
  }

  public static Provider<DigitalMoneyDetailsViewModel.Factory> create(
      DigitalMoneyDetailsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new DigitalMoneyDetailsViewModel_Factory_Impl(delegateFactory));
  }
}
