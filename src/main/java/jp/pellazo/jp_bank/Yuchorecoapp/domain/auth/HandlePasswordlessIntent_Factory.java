/*
 * Creates HandlePasswordlessIntent objects for the injection graph from a MtLinkInteractor
 * supplied through a Provider. get() resolves the provider, and newInstance invokes the
 * constructor.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.auth;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.core.mtlink.MtLinkInteractor;

public final class HandlePasswordlessIntent_Factory implements Factory<HandlePasswordlessIntent> {
  private final Provider<MtLinkInteractor> mtLinkInteractorProvider;

  public HandlePasswordlessIntent_Factory(Provider<MtLinkInteractor> mtLinkInteractorProvider) {
    this.mtLinkInteractorProvider = mtLinkInteractorProvider;
  }

  @Override
  public HandlePasswordlessIntent get() {
    // The interactor is fetched on every call and a separate HandlePasswordlessIntent comes back
    // each time. The factory keeps no state besides the provider.
    return newInstance(mtLinkInteractorProvider.get());
  }

  public static HandlePasswordlessIntent_Factory create(
      Provider<MtLinkInteractor> mtLinkInteractorProvider) {
    return new HandlePasswordlessIntent_Factory(mtLinkInteractorProvider);
  }

  public static HandlePasswordlessIntent newInstance(MtLinkInteractor mtLinkInteractor) {
    return new HandlePasswordlessIntent(mtLinkInteractor);
  }
}
