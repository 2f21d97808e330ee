/*
 * Exposes UnreadSettingViewModel_Factory through the UnreadSettingViewModel.Factory interface by
 * forwarding create to get.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class UnreadSettingViewModel_Factory_Impl implements UnreadSettingViewModel.Factory {
  private final UnreadSettingViewModel_Factory delegateFactory;

  /**
   * Package-private, so outside this package the static create is the way to obtain one.
   */
  UnreadSettingViewModel_Factory_Impl(UnreadSettingViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public UnreadSettingViewModel create(UnreadSettingViewModel.State initialState) {
    return delegateFactory.get(initialState);
  }

  /**
   * The returned Provider always yields the single adapter built here.
   */
  public static Provider<UnreadSettingViewModel.Factory> create(
      UnreadSettingViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new UnreadSettingViewModel_Factory_Impl(delegateFactory));
  }
}
