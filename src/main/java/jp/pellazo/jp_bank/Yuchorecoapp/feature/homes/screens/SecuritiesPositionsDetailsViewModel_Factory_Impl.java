/*
 * Adapts SecuritiesPositionsDetailsViewModel_Factory to
 * SecuritiesPositionsDetailsViewModel.Factory. create(state) forwards to the delegate's
 * get(state), so each call builds a new view model whose collaborators come from a fresh round of
 * provider calls.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class SecuritiesPositionsDetailsViewModel_Factory_Impl implements SecuritiesPositionsDetailsViewModel.Factory {
  private final SecuritiesPositionsDetailsViewModel_Factory delegateFactory;

  SecuritiesPositionsDetailsViewModel_Factory_Impl(
      SecuritiesPositionsDetailsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SecuritiesPositionsDetailsViewModel create(SecuritiesPositionsDetailsViewModel.State state) {
    return delegateFactory.get(state);
  }

  /**
   * InstanceFactory holds this single adapter, so the returned Provider hands back the same object
   * on every get.
   */
  public static Provider<SecuritiesPositionsDetailsViewModel.Factory> create(
      SecuritiesPositionsDetailsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new SecuritiesPositionsDetailsViewModel_Factory_Impl(delegateFactory));
  }
}
