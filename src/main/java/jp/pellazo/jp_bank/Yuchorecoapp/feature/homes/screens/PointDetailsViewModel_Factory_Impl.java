/*
 * Adapts a PointDetailsViewModel_Factory to the PointDetailsViewModel.Factory interface by
 * forwarding create(state) to the delegate's get(state), and exposes that adapter as a Dagger
 * Provider.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class PointDetailsViewModel_Factory_Impl implements PointDetailsViewModel.Factory {
  private final PointDetailsViewModel_Factory delegateFactory;

  PointDetailsViewModel_Factory_Impl(PointDetailsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PointDetailsViewModel create(PointDetailsViewModel.State state) {
    return delegateFactory.get(state);
  }

  /**
   * Wraps one adapter in InstanceFactory, so every get on the returned Provider yields that same
   * adapter object.
   */
  public static Provider<PointDetailsViewModel.Factory> create(
      PointDetailsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new PointDetailsViewModel_Factory_Impl(delegateFactory));
  }
}
