/*
 * Adapts ByCategoryDetailViewModel_Factory to ByCategoryDetailViewModel.Factory, so callers create
 * a view model from only an initial State while the delegate supplies the other eight
 * dependencies.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.categorize;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class ByCategoryDetailViewModel_Factory_Impl implements ByCategoryDetailViewModel.Factory {
  private final ByCategoryDetailViewModel_Factory delegateFactory;

  ByCategoryDetailViewModel_Factory_Impl(ByCategoryDetailViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ByCategoryDetailViewModel create(ByCategoryDetailViewModel.State initialState) {
    return delegateFactory.get(initialState);
  }

  /**
   * Returns a Provider that yields the same newly built adapter on every get.
   */
  public static Provider<ByCategoryDetailViewModel.Factory> create(
      ByCategoryDetailViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ByCategoryDetailViewModel_Factory_Impl(delegateFactory));
  }
}
