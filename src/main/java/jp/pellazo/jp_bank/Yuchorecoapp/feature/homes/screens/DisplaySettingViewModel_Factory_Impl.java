/*
 * Implements DisplaySettingViewModel.Factory by forwarding create(state) to the delegate's
 * get(state). The static create wraps a single adapter in a Provider that hands back that same
 * adapter on every request.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class DisplaySettingViewModel_Factory_Impl implements DisplaySettingViewModel.Factory {
  private final DisplaySettingViewModel_Factory delegateFactory;

  DisplaySettingViewModel_Factory_Impl(DisplaySettingViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public DisplaySettingViewModel create(DisplaySettingViewModel.State state) {
    return delegateFactory.get(state);
  }

  public static Provider<DisplaySettingViewModel.Factory> create(
      DisplaySettingViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new DisplaySettingViewModel_Factory_Impl(delegateFactory));
  }
}
