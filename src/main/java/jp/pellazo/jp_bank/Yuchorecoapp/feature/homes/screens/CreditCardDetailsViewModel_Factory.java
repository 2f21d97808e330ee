/*
 * Builds CreditCardDetailsViewModel objects that need a caller-supplied State along with fourteen
 * injected dependencies. The constructor, or the static create method, stores one javax.inject
 * Provider for each dependency and resolves none of them at that point. Each call to get(state)
 * asks every Provider for its value exactly once and passes the state and those values to
 * newInstance, which calls the ViewModel constructor. CreditCardDetailsViewModel_Factory_Impl
 * holds one of these objects and forwards its create(state) calls to get. The state therefore
 * passes through unchanged, while every other argument comes from a Provider.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.AppDispatchers;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata.GetAccounts;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata.GetFinancialSummariesByAccount;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata.UpdateTransactions;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.refreshes.DeleteRefreshesAccountGroups;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.refreshes.GetRefreshesAccountGroups;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.refreshes.InsertRefreshAccountGroups;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.GetGuidanceList;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.GetShouldNeverShowGuidance;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.GetUnreadSetting;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.GetUserFlowForPreference;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.SetShouldNeverShowGuidance;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.SyncUser;
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.UnauthorizedObserver;

/**
 * Holds no State itself, because the State only arrives as a parameter of get. One factory can
 * therefore produce ViewModels for any number of different states.
 */
public final class CreditCardDetailsViewModel_Factory {
  /**
   * Providers are kept instead of the values they yield, so each get call does a fresh lookup.
   * Whether that lookup returns a shared object or a new one is decided by whoever built the
   * Provider, not by this class.
   */
  private final Provider<SyncUser> syncUserProvider;

  private final Provider<GetUserFlowForPreference> getUserFlowProvider;

  private final Provider<GetAccounts> getAccountsProvider;

  private final Provider<GetRefreshesAccountGroups> getRefreshesAccountGroupsProvider;

  private final Provider<DeleteRefreshesAccountGroups> deleteRefreshesAccountGroupsProvider;

  private final Provider<InsertRefreshAccountGroups> insertRefreshAccountGroupsProvider;

  private final Provider<GetFinancialSummariesByAccount> getFinancialSummariesProvider;

  private final Provider<GetGuidanceList> getGuidanceListProvider;

  private final Provider<GetShouldNeverShowGuidance> getShouldNeverShowGuidanceProvider;

  private final Provider<SetShouldNeverShowGuidance> setShouldNeverShowGuidanceProvider;

  private final Provider<GetUnreadSetting> getUnreadSettingProvider;

  private final Provider<UpdateTransactions> updateTransactionsProvider;

  /**
   * The dispatchers and unauthorized-observer Providers are held the same way as the use-case
   * Providers. None of the fourteen fields is read before get is called.
   */
  private final Provider<AppDispatchers> dispatchersProvider;

  private final Provider<UnauthorizedObserver> unauthorizedObserverProvider;

  /**
   * Only assigns the fourteen Providers to their fields and calls none of them, so building the
   * factory never depends on a dependency being available. A null Provider passed here would only
   * fail later, with a NullPointerException inside get.
   */
  public CreditCardDetailsViewModel_Factory(Provider<SyncUser> syncUserProvider,
      Provider<GetUserFlowForPreference> getUserFlowProvider,
      Provider<GetAccounts> getAccountsProvider,
      Provider<GetRefreshesAccountGroups> getRefreshesAccountGroupsProvider,
      Provider<DeleteRefreshesAccountGroups> deleteRefreshesAccountGroupsProvider,
      Provider<InsertRefreshAccountGroups> insertRefreshAccountGroupsProvider,
      Provider<GetFinancialSummariesByAccount> getFinancialSummariesProvider,
      Provider<GetGuidanceList> getGuidanceListProvider,
      Provider<GetShouldNeverShowGuidance> getShouldNeverShowGuidanceProvider,
      Provider<SetShouldNeverShowGuidance> setShouldNeverShowGuidanceProvider,
      Provider<GetUnreadSetting> getUnreadSettingProvider,
      Provider<UpdateTransactions> updateTransactionsProvider,
      Provider<AppDispatchers> dispatchersProvider,
      Provider<UnauthorizedObserver> unauthorizedObserverProvider) {
    this.syncUserProvider = syncUserProvider;
    this.getUserFlowProvider = getUserFlowProvider;
    this.getAccountsProvider = getAccountsProvider;
    this.getRefreshesAccountGroupsProvider = getRefreshesAccountGroupsProvider;
    this.deleteRefreshesAccountGroupsProvider = deleteRefreshesAccountGroupsProvider;
    this.insertRefreshAccountGroupsProvider = insertRefreshAccountGroupsProvider;
    this.getFinancialSummariesProvider = getFinancialSummariesProvider;
    this.getGuidanceListProvider = getGuidanceListProvider;
    this.getShouldNeverShowGuidanceProvider = getShouldNeverShowGuidanceProvider;
    this.setShouldNeverShowGuidanceProvider = setShouldNeverShowGuidanceProvider;
    this.getUnreadSettingProvider = getUnreadSettingProvider;
    this.updateTransactionsProvider = updateTransactionsProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.unauthorizedObserverProvider = unauthorizedObserverProvider;
  }

  /**
   * Java evaluates arguments left to right, so syncUserProvider.get() runs first and
   * unauthorizedObserverProvider.get() runs last. If any Provider throws, the Providers after it
   * are never called and no ViewModel is built. Every call goes through new in newInstance, so two
   * calls with the same state give two distinct ViewModels.
   */
  public CreditCardDetailsViewModel get(CreditCardDetailsViewModel.State state) {
    return newInstance(state, syncUserProvider.get(), getUserFlowProvider.get(), getAccountsProvider.get(), getRefreshesAccountGroupsProvider.get(), deleteRefreshesAccountGroupsProvider.get(), insertRefreshAccountGroupsProvider.get(), getFinancialSummariesProvider.get(), getGuidanceListProvider.get(), getShouldNeverShowGuidanceProvider.get(), setShouldNeverShowGuidanceProvider.get(), getUnreadSettingProvider.get(), updateTransactionsProvider.get(), dispatchersProvider.get(), unauthorizedObserverProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same fourteen Providers in the same order.
   * It adds no checks of its own, so using it or calling new directly has the same effect.
   */
  public static CreditCardDetailsViewModel_Factory create(Provider<SyncUser> syncUserProvider,
      Provider<GetUserFlowForPreference> getUserFlowProvider,
      Provider<GetAccounts> getAccountsProvider,
      Provider<GetRefreshesAccountGroups> getRefreshesAccountGroupsProvider,
      Provider<DeleteRefreshesAccountGroups> deleteRefreshesAccountGroupsProvider,
      Provider<InsertRefreshAccountGroups> insertRefreshAccountGroupsProvider,
      Provider<GetFinancialSummariesByAccount> getFinancialSummariesProvider,
      Provider<GetGuidanceList> getGuidanceListProvider,
      Provider<GetShouldNeverShowGuidance> getShouldNeverShowGuidanceProvider,
      Provider<SetShouldNeverShowGuidance> setShouldNeverShowGuidanceProvider,
      Provider<GetUnreadSetting> getUnreadSettingProvider,
      Provider<UpdateTransactions> updateTransactionsProvider,
      Provider<AppDispatchers> dispatchersProvider,
      Provider<UnauthorizedObserver> unauthorizedObserverProvider) {
    return new CreditCardDetailsViewModel_Factory(syncUserProvider, getUserFlowProvider, getAccountsProvider, getRefreshesAccountGroupsProvider, deleteRefreshesAccountGroupsProvider, insertRefreshAccountGroupsProvider, getFinancialSummariesProvider, getGuidanceListProvider, getShouldNeverShowGuidanceProvider, setShouldNeverShowGuidanceProvider, getUnreadSettingProvider, updateTransactionsProvider, dispatchersProvider, unauthorizedObserverProvider);
  }

  /**
   * Builds the ViewModel from values that are already resolved and never touches a Provider.
   * Callers that already hold the dependencies can use it and skip this factory's Providers
   * entirely.
   */
  public static CreditCardDetailsViewModel newInstance(CreditCardDetailsViewModel.State state,
      SyncUser syncUser, GetUserFlowForPreference getUserFlow, GetAccounts getAccounts,
      GetRefreshesAccountGroups getRefreshesAccountGroups,
      DeleteRefreshesAccountGroups deleteRefreshesAccountGroups,
      InsertRefreshAccountGroups insertRefreshAccountGroups,
      GetFinancialSummariesByAccount getFinancialSummaries, GetGuidanceList getGuidanceList,
      GetShouldNeverShowGuidance getShouldNeverShowGuidance,
      SetShouldNeverShowGuidance setShouldNeverShowGuidance, GetUnreadSetting getUnreadSetting,
      UpdateTransactions updateTransactions, AppDispatchers dispatchers,
      UnauthorizedObserver unauthorizedObserver) {
    // Arguments are forwarded by position with state first, so the parameter order here must line
    // up with the CreditCardDetailsViewModel constructor. Nothing is cached, and every call
    // produces a new object.
    return new CreditCardDetailsViewModel(state, syncUser, getUserFlow, getAccounts, getRefreshesAccountGroups, deleteRefreshesAccountGroups, insertRefreshAccountGroups, getFinancialSummaries, getGuidanceList, getShouldNeverShowGuidance, setShouldNeverShowGuidance, getUnreadSetting, updateTransactions, dispatchers, unauthorizedObserver);
  }
}
