/*
 * Adapts AssetDetailsViewModel_Factory to the AssetDetailsViewModel.Factory interface by
 * forwarding create(state) to the wrapped factory's get.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class AssetDetailsViewModel_Factory_Impl implements AssetDetailsViewModel.Factory {
  private final AssetDetailsViewModel_Factory delegateFactory;

  AssetDetailsViewModel_Factory_Impl(AssetDetailsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public AssetDetailsViewModel create(AssetDetailsViewModel.State state) {
    return delegateFactory.get(state);
  }

  /**
   * The Dagger InstanceFactory returns this single adapter on every get call.
   */
  public static Provider<AssetDetailsViewModel.Factory> create(
      AssetDetailsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new AssetDetailsViewModel_Factory_Impl(delegateFactory));
  }
}
