/*
 * Supplies MtLinkHandler objects as a Dagger Factory, which MtHandlerImpl_Factory can accept as
 * its MtLinkHandler Provider. Its five Providers cover the interactor, the link and unlink use
 * cases, the user lookup and a CoroutineScope. Each get() call draws from each Provider and passes
 * the results through newInstance to the constructor.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.mtlink.implementation;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.core.mtlink.MtLinkInteractor;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.auth.LinkMtConnection;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.auth.UnlinkMtConnection;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.GetUserForPreference;

import kotlinx.coroutines.CoroutineScope;

public final class MtLinkHandler_Factory implements Factory<MtLinkHandler> {
  private final Provider<MtLinkInteractor> mtLinkInteractorProvider;

  private final Provider<LinkMtConnection> linkMtConnectionProvider;

  private final Provider<UnlinkMtConnection> unlinkMtConnectionProvider;

  private final Provider<GetUserForPreference> getUserDataStoreProvider;

  /**
   * This scope Provider is separate from the one MtHandlerImpl_Factory holds; whether the two
   * yield the same CoroutineScope depends on their bindings.
   */
  private final Provider<CoroutineScope> scopeProvider;

  public MtLinkHandler_Factory(Provider<MtLinkInteractor> mtLinkInteractorProvider,
      Provider<LinkMtConnection> linkMtConnectionProvider,
      Provider<UnlinkMtConnection> unlinkMtConnectionProvider,
      Provider<GetUserForPreference> getUserDataStoreProvider,
      Provider<CoroutineScope> scopeProvider) {
    this.mtLinkInteractorProvider = mtLinkInteractorProvider;
    this.linkMtConnectionProvider = linkMtConnectionProvider;
    this.unlinkMtConnectionProvider = unlinkMtConnectionProvider;
    this.getUserDataStoreProvider = getUserDataStoreProvider;
    this.scopeProvider = scopeProvider;
  }

  /**
   * Every call constructs a new MtLinkHandler. A single shared instance has to come from a caching
   * wrapper around this factory.
   */
  @Override
  public MtLinkHandler get() {
    return newInstance(mtLinkInteractorProvider.get(), linkMtConnectionProvider.get(), unlinkMtConnectionProvider.get(), getUserDataStoreProvider.get(), scopeProvider.get());
  }

  public static MtLinkHandler_Factory create(Provider<MtLinkInteractor> mtLinkInteractorProvider,
      Provider<LinkMtConnection> linkMtConnectionProvider,
      Provider<UnlinkMtConnection> unlinkMtConnectionProvider,
      Provider<GetUserForPreference> getUserDataStoreProvider,
      Provider<CoroutineScope> scopeProvider) {
    return new MtLinkHandler_Factory(mtLinkInteractorProvider, linkMtConnectionProvider, unlinkMtConnectionProvider, getUserDataStoreProvider, scopeProvider);
  }

  /**
   * Values are handed positionally to the MtLinkHandler constructor. The five parameter types all
   * differ, so an order mismatch fails to compile.
   */
  public static MtLinkHandler newInstance(MtLinkInteractor mtLinkInteractor,
      LinkMtConnection linkMtConnection, UnlinkMtConnection unlinkMtConnection,
      GetUserForPreference getUserDataStore, CoroutineScope scope) {
    return new MtLinkHandler(mtLinkInteractor, linkMtConnection, unlinkMtConnection, getUserDataStore, scope);
  }
}
