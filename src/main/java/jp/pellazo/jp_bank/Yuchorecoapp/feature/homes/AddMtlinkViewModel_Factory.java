/*
 * Creates AddMtlinkViewModel instances from a State supplied by the caller plus eleven
 * dependencies taken from providers. The providers are stored once, through the constructor or the
 * static create that simply calls it. Each get(state) resolves all of them and passes the values,
 * behind the state, to newInstance, which invokes the view model constructor.
 * AddMtlinkViewModel_Factory_Impl wraps this class so callers can go through the
 * AddMtlinkViewModel.Factory interface. Nothing is cached between calls.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.AppDispatchers;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata.DeleteAllFinancial;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata.GetTransactions;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.refreshes.InsertRefreshAccountGroups;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.GetPinCode;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.GetUserFlowForPreference;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.GetUserForPreference;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.StoreUid;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.StoreWipScreen;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.SyncUser;
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.UnauthorizedObserver;

public final class AddMtlinkViewModel_Factory {
  /**
   * There is one provider per dependency, declared in the same order as the AddMtlinkViewModel
   * constructor parameters after the state. To add a dependency, insert it at the matching
   * position in the fields, the constructor, create, get and newInstance.
   */
  private final Provider<GetTransactions> getTransactionsProvider;

  private final Provider<GetUserForPreference> getUserDataStoreProvider;

  private final Provider<SyncUser> syncUserProvider;

  private final Provider<GetUserFlowForPreference> getUserFlowProvider;

  private final Provider<StoreUid> storeUidProvider;

  private final Provider<InsertRefreshAccountGroups> insertRefreshAccountGroupsProvider;

  private final Provider<DeleteAllFinancial> deleteAllFinancialProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  private final Provider<GetPinCode> getPinCodeProvider;

  private final Provider<StoreWipScreen> storeWipScreenProvider;

  private final Provider<UnauthorizedObserver> unauthorizedObserverProvider;

  /**
   * Stores the eleven providers without calling any of them, so no dependency is resolved until
   * get runs. The fields are final, which fixes the providers for the factory's lifetime.
   */
  public AddMtlinkViewModel_Factory(Provider<GetTransactions> getTransactionsProvider,
      Provider<GetUserForPreference> getUserDataStoreProvider,
      Provider<SyncUser> syncUserProvider, Provider<GetUserFlowForPreference> getUserFlowProvider,
      Provider<StoreUid> storeUidProvider,
      Provider<InsertRefreshAccountGroups> insertRefreshAccountGroupsProvider,
      Provider<DeleteAllFinancial> deleteAllFinancialProvider,
      Provider<AppDispatchers> dispatchersProvider, Provider<GetPinCode> getPinCodeProvider,
      Provider<StoreWipScreen> storeWipScreenProvider,
      Provider<UnauthorizedObserver> unauthorizedObserverProvider) {
    this.getTransactionsProvider = getTransactionsProvider;
    this.getUserDataStoreProvider = getUserDataStoreProvider;
    this.syncUserProvider = syncUserProvider;
    this.getUserFlowProvider = getUserFlowProvider;
    this.storeUidProvider = storeUidProvider;
    this.insertRefreshAccountGroupsProvider = insertRefreshAccountGroupsProvider;
    this.deleteAllFinancialProvider = deleteAllFinancialProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.getPinCodeProvider = getPinCodeProvider;
    this.storeWipScreenProvider = storeWipScreenProvider;
    this.unauthorizedObserverProvider = unauthorizedObserverProvider;
  }

  /**
   * Resolves every provider once per call, left to right, and places the values after the state.
   * For example, getTransactions becomes argument two and unauthorizedObserver argument twelve. If
   * any provider throws, the exception propagates and no view model is built. Each call returns a
   * new view model.
   */
  public AddMtlinkViewModel get(AddMtlinkViewModel.State state) {
    return newInstance(state, getTransactionsProvider.get(), getUserDataStoreProvider.get(), syncUserProvider.get(), getUserFlowProvider.get(), storeUidProvider.get(), insertRefreshAccountGroupsProvider.get(), deleteAllFinancialProvider.get(), dispatchersProvider.get(), getPinCodeProvider.get(), storeWipScreenProvider.get(), unauthorizedObserverProvider.get());
  }

  /**
   * Has the same effect as the constructor. Its result is the delegate that
   * AddMtlinkViewModel_Factory_Impl.create expects.
   */
  public static AddMtlinkViewModel_Factory create(Provider<GetTransactions> getTransactionsProvider,
      Provider<GetUserForPreference> getUserDataStoreProvider,
      Provider<SyncUser> syncUserProvider, Provider<GetUserFlowForPreference> getUserFlowProvider,
      Provider<StoreUid> storeUidProvider,
      Provider<InsertRefreshAccountGroups> insertRefreshAccountGroupsProvider,
      Provider<DeleteAllFinancial> deleteAllFinancialProvider,
      Provider<AppDispatchers> dispatchersProvider, Provider<GetPinCode> getPinCodeProvider,
      Provider<StoreWipScreen> storeWipScreenProvider,
      Provider<UnauthorizedObserver> unauthorizedObserverProvider) {
    return new AddMtlinkViewModel_Factory(getTransactionsProvider, getUserDataStoreProvider, syncUserProvider, getUserFlowProvider, storeUidProvider, insertRefreshAccountGroupsProvider, deleteAllFinancialProvider, dispatchersProvider, getPinCodeProvider, storeWipScreenProvider, unauthorizedObserverProvider);
  }

  /**
   * Skips the providers entirely: the caller passes dependencies that are already built. They
   * reach the AddMtlinkViewModel constructor unchanged and in this order.
   */
  public static AddMtlinkViewModel newInstance(AddMtlinkViewModel.State state, GetTransactions getTransactions,
      GetUserForPreference getUserDataStore, SyncUser syncUser,
      GetUserFlowForPreference getUserFlow, StoreUid storeUid,
      InsertRefreshAccountGroups insertRefreshAccountGroups,
      DeleteAllFinancial deleteAllFinancial, AppDispatchers dispatchers, GetPinCode getPinCode,
      StoreWipScreen storeWipScreen, UnauthorizedObserver unauthorizedObserver) {
    return new AddMtlinkViewModel(state, getTransactions, getUserDataStore, syncUser, getUserFlow, storeUid, insertRefreshAccountGroups, deleteAllFinancial, dispatchers, getPinCode, storeWipScreen, unauthorizedObserver);
  }
}
