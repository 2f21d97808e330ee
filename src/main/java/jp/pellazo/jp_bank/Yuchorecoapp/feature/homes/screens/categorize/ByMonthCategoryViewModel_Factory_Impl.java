/*
 * Adapts ByMonthCategoryViewModel_Factory to ByMonthCategoryViewModel.Factory, forwarding each
 * create call and its initial State to the delegate's get.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.categorize;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class ByMonthCategoryViewModel_Factory_Impl implements ByMonthCategoryViewModel.Factory {
  private final ByMonthCategoryViewModel_Factory delegateFactory;

  /**
   * Package-private; outside code gets an instance through the static create.
   */
  ByMonthCategoryViewModel_Factory_Impl(ByMonthCategoryViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ByMonthCategoryViewModel create(ByMonthCategoryViewModel.State initialState) {
    return delegateFactory.get(initialState);
  }

  /**
   * InstanceFactory's Provider returns this one adapter on every get.
   */
  public static Provider<ByMonthCategoryViewModel.Factory> create(
      ByMonthCategoryViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ByMonthCategoryViewModel_Factory_Impl(delegateFactory));
  }
}
