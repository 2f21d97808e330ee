/*
 * Adapts PassCodeSetSettingsViewModel_Factory to PassCodeSetSettingsViewModel.Factory, so callers
 * supply only the State.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class PassCodeSetSettingsViewModel_Factory_Impl implements PassCodeSetSettingsViewModel.Factory {
  private final PassCodeSetSettingsViewModel_Factory delegateFactory;

  /**
   * The constructor is package-private, so code elsewhere obtains an Impl only through the static
   * create.
   */
  PassCodeSetSettingsViewModel_Factory_Impl(
      PassCodeSetSettingsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PassCodeSetSettingsViewModel create(PassCodeSetSettingsViewModel.State initialState) {
    return delegateFactory.get(initialState);
  }

  public static Provider<PassCodeSetSettingsViewModel.Factory> create(
      PassCodeSetSettingsViewModel_Factory delegateFactory) {
    // The returned Provider always gives back this one Impl.
    return InstanceFactory.create(new PassCodeSetSettingsViewModel_Factory_Impl(delegateFactory));
  }
}
