/*
 * Adapts TransactionDetailsViewModel_Factory to the TransactionDetailsViewModel.Factory interface,
 * so code holding that interface can create a view model from just an initial State.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class TransactionDetailsViewModel_Factory_Impl implements TransactionDetailsViewModel.Factory {
  private final TransactionDetailsViewModel_Factory delegateFactory;

  TransactionDetailsViewModel_Factory_Impl(TransactionDetailsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public TransactionDetailsViewModel create(TransactionDetailsViewModel.State initialState) {
    return delegateFactory.get(initialState);
  }

  /**
   * Wraps a new adapter in Dagger's InstanceFactory, whose Provider returns that same adapter on
   * every get.
   */
  public static Provider<TransactionDetailsViewModel.Factory> create(
      TransactionDetailsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new TransactionDetailsViewModel_Factory_Impl(delegateFactory));
  }
}
