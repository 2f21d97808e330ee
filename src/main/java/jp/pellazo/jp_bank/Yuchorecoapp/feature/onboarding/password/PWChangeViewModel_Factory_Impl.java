/*
 * Exposes PWChangeViewModel_Factory through the PWChangeViewModel.Factory interface. create passes
 * the initial State straight to the delegate's get, and the static create wraps a single adapter
 * in an InstanceFactory, so the returned Provider yields that same adapter every time.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.onboarding.password;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class PWChangeViewModel_Factory_Impl implements PWChangeViewModel.Factory {
  private final PWChangeViewModel_Factory delegateFactory;

  PWChangeViewModel_Factory_Impl(PWChangeViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PWChangeViewModel create(PWChangeViewModel.State initialState) {
    return delegateFactory.get(initialState);
  }

  public static Provider<PWChangeViewModel.Factory> create(
      PWChangeViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new PWChangeViewModel_Factory_Impl(delegateFactory));
  }
}
