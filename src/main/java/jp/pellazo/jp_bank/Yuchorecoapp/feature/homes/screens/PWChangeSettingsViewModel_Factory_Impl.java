/*
 * Implements PWChangeSettingsViewModel.Factory by handing each create(State) to the wrapped
 * PWChangeSettingsViewModel_Factory.get.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class PWChangeSettingsViewModel_Factory_Impl implements PWChangeSettingsViewModel.Factory {
  private final PWChangeSettingsViewModel_Factory delegateFactory;

  PWChangeSettingsViewModel_Factory_Impl(PWChangeSettingsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PWChangeSettingsViewModel create(PWChangeSettingsViewModel.State initialState) {
    return delegateFactory.get(initialState);
  }

  public static Provider<PWChangeSettingsViewModel.Factory> create(
      PWChangeSettingsViewModel_Factory delegateFactory) {
    // InstanceFactory wraps one new Impl, so the returned Provider yields the same object on each
    // get.
    return InstanceFactory.create(new PWChangeSettingsViewModel_Factory_Impl(delegateFactory));
  }
}
