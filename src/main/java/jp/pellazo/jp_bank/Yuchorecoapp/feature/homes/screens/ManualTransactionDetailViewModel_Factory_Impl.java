/*
 * Implements ManualTransactionDetailViewModel.Factory by forwarding each create(State) to the
 * wrapped ManualTransactionDetailViewModel_Factory.get.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class ManualTransactionDetailViewModel_Factory_Impl implements ManualTransactionDetailViewModel.Factory {
  private final ManualTransactionDetailViewModel_Factory delegateFactory;

  /**
   * The constructor is package-private, so code outside this package gets an instance only through
   * the static create below.
   */
  ManualTransactionDetailViewModel_Factory_Impl(
      ManualTransactionDetailViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ManualTransactionDetailViewModel create(ManualTransactionDetailViewModel.State initialState) {
    return delegateFactory.get(initialState);
  }

  public static Provider<ManualTransactionDetailViewModel.Factory> create(
      ManualTransactionDetailViewModel_Factory delegateFactory) {
    // The returned Provider hands back the same Impl on every call. That Impl keeps no per-call
    // state beyond the delegate.
    return InstanceFactory.create(new ManualTransactionDetailViewModel_Factory_Impl(delegateFactory));
  }
}
