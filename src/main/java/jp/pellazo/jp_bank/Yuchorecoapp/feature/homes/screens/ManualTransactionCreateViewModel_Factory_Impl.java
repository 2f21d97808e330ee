/*
 * Adapts a ManualTransactionCreateViewModel_Factory to the view model's Factory interface, so
 * callers pass only the State and the delegate fills in the rest.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class ManualTransactionCreateViewModel_Factory_Impl implements ManualTransactionCreateViewModel.Factory {
  private final ManualTransactionCreateViewModel_Factory delegateFactory;

  ManualTransactionCreateViewModel_Factory_Impl(
      ManualTransactionCreateViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ManualTransactionCreateViewModel create(ManualTransactionCreateViewModel.State initialState) {
    return delegateFactory.get(initialState);
  }

  public static Provider<ManualTransactionCreateViewModel.Factory> create(
      ManualTransactionCreateViewModel_Factory delegateFactory) {
    // InstanceFactory wraps one new Impl, so every get on the returned Provider yields that same
    // object.
    return InstanceFactory.create(new ManualTransactionCreateViewModel_Factory_Impl(delegateFactory));
  }
}
