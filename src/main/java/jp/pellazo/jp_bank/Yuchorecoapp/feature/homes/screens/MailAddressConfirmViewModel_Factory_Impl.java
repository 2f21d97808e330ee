/*
 * Implements MailAddressConfirmViewModel.Factory by forwarding create(state) to the delegate's
 * get(state). The static create wraps a single adapter in a Provider that returns that same
 * adapter whenever it is asked.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class MailAddressConfirmViewModel_Factory_Impl implements MailAddressConfirmViewModel.Factory {
  private final MailAddressConfirmViewModel_Factory delegateFactory;

  MailAddressConfirmViewModel_Factory_Impl(MailAddressConfirmViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public MailAddressConfirmViewModel create(MailAddressConfirmViewModel.State state) {
    return delegateFactory.get(state);
  }

  public static Provider<MailAddressConfirmViewModel.Factory> create(
      MailAddressConfirmViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new MailAddressConfirmViewModel_Factory_Impl(delegateFactory));
  }
}
