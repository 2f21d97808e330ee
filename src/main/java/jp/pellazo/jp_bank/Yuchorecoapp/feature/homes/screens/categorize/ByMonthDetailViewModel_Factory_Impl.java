/*
 * Adapts ByMonthDetailViewModel_Factory to the ByMonthDetailViewModel.Factory interface:
 * create(state) forwards to the delegate's get(state). The static create wraps one adapter in an
 * InstanceFactory, whose Provider returns that same adapter on every request.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.categorize;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class ByMonthDetailViewModel_Factory_Impl implements ByMonthDetailViewModel.Factory {
  private final ByMonthDetailViewModel_Factory delegateFactory;

  ByMonthDetailViewModel_Factory_Impl(ByMonthDetailViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ByMonthDetailViewModel create(ByMonthDetailViewModel.State state) {
    return delegateFactory.get(state);
  }

  public static Provider<ByMonthDetailViewModel.Factory> create(
      ByMonthDetailViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ByMonthDetailViewModel_Factory_Impl(delegateFactory));
  }
}
