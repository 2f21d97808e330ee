/*
 * Presents a SecurityCashDetailsViewModel_Factory as a SecurityCashDetailsViewModel.Factory by
 * forwarding create(state) straight to the delegate's get(state).
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class SecurityCashDetailsViewModel_Factory_Impl implements SecurityCashDetailsViewModel.Factory {
  private final SecurityCashDetailsViewModel_Factory delegateFactory;

  SecurityCashDetailsViewModel_Factory_Impl(SecurityCashDetailsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SecurityCashDetailsViewModel create(SecurityCashDetailsViewModel.State state) {
    return delegateFactory.get(state);
  }

  /**
   * Wraps one adapter in InstanceFactory, so the returned Provider gives back that same adapter
   * every time.
   */
  public static Provider<SecurityCashDetailsViewModel.Factory> create(
      SecurityCashDetailsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new SecurityCashDetailsViewModel_Factory_Impl(delegateFactory));
  }
}
