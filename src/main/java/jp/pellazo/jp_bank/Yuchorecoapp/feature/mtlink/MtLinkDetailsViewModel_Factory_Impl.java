/*
 * Exposes MtLinkDetailsViewModel_Factory through the MtLinkDetailsViewModel.Factory interface:
 * create(state) simply delegates to get(state). The static create wraps a single adapter in an
 * InstanceFactory, whose Provider returns that same adapter on every request.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.mtlink;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class MtLinkDetailsViewModel_Factory_Impl implements MtLinkDetailsViewModel.Factory {
  private final MtLinkDetailsViewModel_Factory delegateFactory;

  MtLinkDetailsViewModel_Factory_Impl(MtLinkDetailsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public MtLinkDetailsViewModel create(MtLinkDetailsViewModel.State state) {
    return delegateFactory.get(state);
  }

  public static Provider<MtLinkDetailsViewModel.Factory> create(
      MtLinkDetailsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new MtLinkDetailsViewModel_Factory_Impl(delegateFactory));
  }
}
