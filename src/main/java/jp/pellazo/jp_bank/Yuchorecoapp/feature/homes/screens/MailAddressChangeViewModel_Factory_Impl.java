/*
 * Implements MailAddressChangeViewModel.Factory by forwarding create(state) to the delegate's
 * get(state). The static create wraps one adapter instance in a Provider that always returns that
 * same adapter.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class MailAddressChangeViewModel_Factory_Impl implements MailAddressChangeViewModel.Factory {
  private final MailAddressChangeViewModel_Factory delegateFactory;

  MailAddressChangeViewModel_Factory_Impl(MailAddressChangeViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public MailAddressChangeViewModel create(MailAddressChangeViewModel.State state) {
    return delegateFactory.get(state);
  }

  public static Provider<MailAddressChangeViewModel.Factory> create(
      MailAddressChangeViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new MailAddressChangeViewModel_Factory_Impl(delegateFactory));
  }
}
