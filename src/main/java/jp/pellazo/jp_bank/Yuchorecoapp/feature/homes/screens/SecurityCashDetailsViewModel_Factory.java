/*
 * Builds SecurityCashDetailsViewModel instances from a State passed in by the caller plus fourteen
 * injected collaborators, the same set and order used for PointDetailsViewModel. The providers
 * enter once, through the constructor or create, and stay fixed. get calls every provider, then
 * newInstance passes the State and the results to the view model constructor. No collaborator is
 * built until get runs, so one factory can produce any number of view models, each with its own
 * State.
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

public final class SecurityCashDetailsViewModel_Factory {
  /**
   * Providers, not instances, are held, so each get asks for the dependency again; whether that
   * yields a shared or a new object is up to the provider.
   */
  private final Provider<SyncUser> syncUserProvider;

  private final Provider<GetUserFlowForPreference> getUserFlowProvider;

  private final Provider<GetAccounts> getAccountsProvider;

  private final Provider<GetRefreshesAccountGroups> getRefreshesAccountGroupsProvider;

  private final Provider<DeleteRefreshesAccountGroups> deleteRefreshesAccountGroupsProvider;

  private final Provider<InsertRefreshAccountGroups> insertRefreshAccountGroupsProvider;

  /**
   * Supplies GetFinancialSummariesByAccount despite the shorter field name, and fills the seventh
   * collaborator slot in newInstance.
   */
  private final Provider<GetFinancialSummariesByAccount> getFinancialSummariesProvider;

  private final Provider<GetGuidanceList> getGuidanceListProvider;

  private final Provider<GetShouldNeverShowGuidance> getShouldNeverShowGuidanceProvider;

  private final Provider<SetShouldNeverShowGuidance> setShouldNeverShowGuidanceProvider;

  private final Provider<GetUnreadSetting> getUnreadSettingProvider;

  private final Provider<UpdateTransactions> updateTransactionsProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  /**
   * Last of the fourteen providers; its value is also the last constructor argument.
   */
  private final Provider<UnauthorizedObserver> unauthorizedObserverProvider;

  /**
   * No provider is called or checked for null here; a null provider fails with
   * NullPointerException only when get reaches it.
   */
  public SecurityCashDetailsViewModel_Factory(Provider<SyncUser> syncUserProvider,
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
   * Java evaluates the arguments left to right, so the providers run in field order; if one
   * throws, the ones after it are never called and no view model is returned. The State does not
   * come from any provider. Calling get twice with different State objects yields two view models
   * that differ in starting state but draw collaborators from the same providers.
   */
  public SecurityCashDetailsViewModel get(SecurityCashDetailsViewModel.State state) {
    return newInstance(state, syncUserProvider.get(), getUserFlowProvider.get(), getAccountsProvider.get(), getRefreshesAccountGroupsProvider.get(), deleteRefreshesAccountGroupsProvider.get(), insertRefreshAccountGroupsProvider.get(), getFinancialSummariesProvider.get(), getGuidanceListProvider.get(), getShouldNeverShowGuidanceProvider.get(), setShouldNeverShowGuidanceProvider.get(), getUnreadSettingProvider.get(), updateTransactionsProvider.get(), dispatchersProvider.get(), unauthorizedObserverProvider.get());
  }

  /**
   * Static shortcut for the constructor, with the same argument order.
   */
  public static SecurityCashDetailsViewModel_Factory create(Provider<SyncUser> syncUserProvider,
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
    return new SecurityCashDetailsViewModel_Factory(syncUserProvider, getUserFlowProvider, getAccountsProvider, getRefreshesAccountGroupsProvider, deleteRefreshesAccountGroupsProvider, insertRefreshAccountGroupsProvider, getFinancialSummariesProvider, getGuidanceListProvider, getShouldNeverShowGuidanceProvider, setShouldNeverShowGuidanceProvider, getUnreadSettingProvider, updateTransactionsProvider, dispatchersProvider, unauthorizedObserverProvider);
  }

  /**
   * Callers that already hold collaborators can use this directly, and get ends here too, so both
   * paths share one constructor call. The order must match SecurityCashDetailsViewModel's
   * constructor: State, SyncUser, user flow, accounts, the refresh get, delete and insert
   * collaborators, summaries, guidance list, the guidance get and set collaborators, unread
   * setting, transaction update, dispatchers, then the unauthorized observer.
   */
  public static SecurityCashDetailsViewModel newInstance(SecurityCashDetailsViewModel.State initialState, SyncUser syncUser,
      GetUserFlowForPreference getUserFlow, GetAccounts getAccounts,
      GetRefreshesAccountGroups getRefreshesAccountGroups,
      DeleteRefreshesAccountGroups deleteRefreshesAccountGroups,
      InsertRefreshAccountGroups insertRefreshAccountGroups,
      GetFinancialSummariesByAccount getFinancialSummariesByAccount,
      GetGuidanceList getGuidanceList, GetShouldNeverShowGuidance getShouldNeverShowGuidance,
      SetShouldNeverShowGuidance setShouldNeverShowGuidance, GetUnreadSetting getUnreadSetting,
      UpdateTransactions updateTransactions, AppDispatchers dispatchers,
      UnauthorizedObserver unauthorizedObserver) {
    return new SecurityCashDetailsViewModel(initialState, syncUser, getUserFlow, getAccounts, getRefreshesAccountGroups, deleteRefreshesAccountGroups, insertRefreshAccountGroups, getFinancialSummariesByAccount, getGuidanceList, getShouldNeverShowGuidance, setShouldNeverShowGuidance, getUnreadSetting, updateTransactions, dispatchers, unauthorizedObserver);
  }
}
