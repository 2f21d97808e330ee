/*
 * Implements ManualAccountDetailViewModel.Factory by forwarding create(state) to the delegate's
 * get(state). The static create wraps a single adapter instance in a Provider that returns that
 * same adapter on every request.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class ManualAccountDetailViewModel_Factory_Impl implements ManualAccountDetailViewModel.Factory {
  private final ManualAccountDetailViewModel_Factory delegateFactory;

  ManualAccountDetailViewModel_Factory_Impl(ManualAccountDetailViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ManualAccountDetailViewModel create(ManualAccountDetailViewModel.State state) {
    return delegateFactory.get(state);
  }

  public static Provider<ManualAccountDetailViewModel.Factory> create(
      ManualAccountDetailViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ManualAccountDetailViewModel_Factory_Impl(delegateFactory));
  }
}
