/*
 * Supplies MtHandlerImpl objects as a Dagger Factory, so it can stand wherever a Provider of
 * MtHandlerImpl is expected. It keeps seven Providers, including ones for RefreshesHandler and
 * MtLinkHandler. RefreshesHandler_Factory and MtLinkHandler_Factory can fill those two slots
 * because both implement Factory. Each get() call draws one value from each Provider and routes
 * them through newInstance into the MtHandlerImpl constructor.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.mtlink.implementation;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.core.mtlink.MtLinkInteractor;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata.SyncCategories;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata.SyncRepeatManualTransaction;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.GetUserForPreference;

import kotlinx.coroutines.CoroutineScope;

public final class MtHandlerImpl_Factory implements Factory<MtHandlerImpl> {
  private final Provider<MtLinkInteractor> mtLinkInteractorProvider;

  private final Provider<RefreshesHandler> refreshesHandlerProvider;

  private final Provider<SyncCategories> syncCategoriesProvider;

  private final Provider<GetUserForPreference> getUserDataStoreProvider;

  private final Provider<MtLinkHandler> mtLinkHandlerProvider;

  private final Provider<SyncRepeatManualTransaction> syncRepeatManualTransactionProvider;

  /**
   * The CoroutineScope comes from a Provider like the other inputs, so whether several handler
   * instances share one scope is decided by that Provider's binding, not by this class.
   */
  private final Provider<CoroutineScope> scopeProvider;

  public MtHandlerImpl_Factory(Provider<MtLinkInteractor> mtLinkInteractorProvider,
      Provider<RefreshesHandler> refreshesHandlerProvider,
      Provider<SyncCategories> syncCategoriesProvider,
      Provider<GetUserForPreference> getUserDataStoreProvider,
      Provider<MtLinkHandler> mtLinkHandlerProvider,
      Provider<SyncRepeatManualTransaction> syncRepeatManualTransactionProvider,
      Provider<CoroutineScope> scopeProvider) {
    this.mtLinkInteractorProvider = mtLinkInteractorProvider;
    this.refreshesHandlerProvider = refreshesHandlerProvider;
    this.syncCategoriesProvider = syncCategoriesProvider;
    this.getUserDataStoreProvider = getUserDataStoreProvider;
    this.mtLinkHandlerProvider = mtLinkHandlerProvider;
    this.syncRepeatManualTransactionProvider = syncRepeatManualTransactionProvider;
    this.scopeProvider = scopeProvider;
  }

  /**
   * Takes no arguments because every input is injectable. Each call queries all seven Providers in
   * argument order, and an exception in one stops the rest from being called.
   */
  @Override
  public MtHandlerImpl get() {
    return newInstance(mtLinkInteractorProvider.get(), refreshesHandlerProvider.get(), syncCategoriesProvider.get(), getUserDataStoreProvider.get(), mtLinkHandlerProvider.get(), syncRepeatManualTransactionProvider.get(), scopeProvider.get());
  }

  public static MtHandlerImpl_Factory create(Provider<MtLinkInteractor> mtLinkInteractorProvider,
      Provider<RefreshesHandler> refreshesHandlerProvider,
      Provider<SyncCategories> syncCategoriesProvider,
      Provider<GetUserForPreference> getUserDataStoreProvider,
      Provider<MtLinkHandler> mtLinkHandlerProvider,
      Provider<SyncRepeatManualTransaction> syncRepeatManualTransactionProvider,
      Provider<CoroutineScope> scopeProvider) {
    return new MtHandlerImpl_Factory(mtLinkInteractorProvider, refreshesHandlerProvider, syncCategoriesProvider, getUserDataStoreProvider, mtLinkHandlerProvider, syncRepeatManualTransactionProvider, scopeProvider);
  }

  /**
   * Values pass positionally into the constructor. The seven parameter types all differ, so an
   * order that no longer matches the MtHandlerImpl constructor shows up as a compile error rather
   * than a silent swap. Callers that already hold the objects can call this directly.
   */
  public static MtHandlerImpl newInstance(MtLinkInteractor mtLinkInteractor,
      RefreshesHandler refreshesHandler, SyncCategories syncCategories,
      GetUserForPreference getUserDataStore, MtLinkHandler mtLinkHandler,
      SyncRepeatManualTransaction syncRepeatManualTransaction, CoroutineScope scope) {
    return new MtHandlerImpl(mtLinkInteractor, refreshesHandler, syncCategories, getUserDataStore, mtLinkHandler, syncRepeatManualTransaction, scope);
  }
}
