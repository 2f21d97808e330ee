/*
 * Builds PointDetailsViewModel instances by combining a State passed in by the caller with
 * fourteen injected collaborators. The fourteen providers are captured once, through the
 * constructor or the static create, and are never reassigned. Each get call then asks every
 * provider for a value and hands the State plus those values to newInstance, which calls the view
 * model constructor. Providers are read only at get time, so building this factory does not build
 * any collaborator, and one factory can serve many view models. PointDetailsViewModel_Factory_Impl
 * in the same package wraps it to satisfy PointDetailsViewModel.Factory.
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

public final class PointDetailsViewModel_Factory {
  /**
   * Each field below holds a javax.inject Provider rather than the dependency itself, so the
   * dependency is looked up on each get call instead of once here. Whether repeated lookups return
   * the same object is decided by the provider, not by this class.
   */
  private final Provider<SyncUser> syncUserProvider;

  private final Provider<GetUserFlowForPreference> getUserFlowProvider;

  private final Provider<GetAccounts> getAccountsProvider;

  private final Provider<GetRefreshesAccountGroups> getRefreshesAccountGroupsProvider;

  private final Provider<DeleteRefreshesAccountGroups> deleteRefreshesAccountGroupsProvider;

  private final Provider<InsertRefreshAccountGroups> insertRefreshAccountGroupsProvider;

  /**
   * The field name is shorter than the type it supplies, GetFinancialSummariesByAccount;
   * newInstance receives this value as getFinancialSummariesByAccount in the seventh collaborator
   * slot.
   */
  private final Provider<GetFinancialSummariesByAccount> getFinancialSummariesProvider;

  private final Provider<GetGuidanceList> getGuidanceListProvider;

  private final Provider<GetShouldNeverShowGuidance> getShouldNeverShowGuidanceProvider;

  private final Provider<SetShouldNeverShowGuidance> setShouldNeverShowGuidanceProvider;

  private final Provider<GetUnreadSetting> getUnreadSettingProvider;

  private final Provider<UpdateTransactions> updateTransactionsProvider;

  /**
   * The dispatchers and the unauthorized observer follow the same path as the use cases; nothing
   * in this class runs on them or calls them.
   */
  private final Provider<AppDispatchers> dispatchersProvider;

  private final Provider<UnauthorizedObserver> unauthorizedObserverProvider;

  /**
   * Stores the providers without calling them or checking for null. A null provider is only
   * noticed when get reaches its .get() call and throws NullPointerException.
   */
  public PointDetailsViewModel_Factory(Provider<SyncUser> syncUserProvider,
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
   * The State is the one argument that does not come from a provider, so each call can give a new
   * view model its own starting state. For example, two calls with different State objects produce
   * two view models that start differently but draw collaborators from the same providers. Java
   * evaluates arguments left to right, so the providers run in the order written, which matches
   * what newInstance expects. If a provider throws, the providers after it are not called and no
   * view model is created.
   */
  public PointDetailsViewModel get(PointDetailsViewModel.State state) {
    return newInstance(state, syncUserProvider.get(), getUserFlowProvider.get(), getAccountsProvider.get(), getRefreshesAccountGroupsProvider.get(), deleteRefreshesAccountGroupsProvider.get(), insertRefreshAccountGroupsProvider.get(), getFinancialSummariesProvider.get(), getGuidanceListProvider.get(), getShouldNeverShowGuidanceProvider.get(), setShouldNeverShowGuidanceProvider.get(), getUnreadSettingProvider.get(), updateTransactionsProvider.get(), dispatchersProvider.get(), unauthorizedObserverProvider.get());
  }

  /**
   * Static entry point equivalent to calling the constructor directly; each argument goes, in the
   * same order, into its matching field.
   */
  public static PointDetailsViewModel_Factory create(Provider<SyncUser> syncUserProvider,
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
    return new PointDetailsViewModel_Factory(syncUserProvider, getUserFlowProvider, getAccountsProvider, getRefreshesAccountGroupsProvider, deleteRefreshesAccountGroupsProvider, insertRefreshAccountGroupsProvider, getFinancialSummariesProvider, getGuidanceListProvider, getShouldNeverShowGuidanceProvider, setShouldNeverShowGuidanceProvider, getUnreadSettingProvider, updateTransactionsProvider, dispatchersProvider, unauthorizedObserverProvider);
  }

  /**
   * Lets callers that already hold resolved collaborators build the view model without any
   * providers, and get also ends here, so both paths share one constructor call. The arguments are
   * positional, so their order must match PointDetailsViewModel's constructor exactly: State
   * first, then SyncUser through UnauthorizedObserver, with DeleteRefreshesAccountGroups before
   * InsertRefreshAccountGroups.
   */
  public static PointDetailsViewModel newInstance(PointDetailsViewModel.State initialState, SyncUser syncUser,
      GetUserFlowForPreference getUserFlow, GetAccounts getAccounts,
      GetRefreshesAccountGroups getRefreshesAccountGroups,
      DeleteRefreshesAccountGroups deleteRefreshesAccountGroups,
      InsertRefreshAccountGroups insertRefreshAccountGroups,
      GetFinancialSummariesByAccount getFinancialSummariesByAccount,
      GetGuidanceList getGuidanceList, GetShouldNeverShowGuidance getShouldNeverShowGuidance,
      SetShouldNeverShowGuidance setShouldNeverShowGuidance, GetUnreadSetting getUnreadSetting,
      UpdateTransactions updateTransactions, AppDispatchers dispatchers,
      UnauthorizedObserver unauthorizedObserver) {
    return new PointDetailsViewModel(initialState, syncUser, getUserFlow, getAccounts, getRefreshesAccountGroups, deleteRefreshesAccountGroups, insertRefreshAccountGroups, getFinancialSummariesByAccount, getGuidanceList, getShouldNeverShowGuidance, setShouldNeverShowGuidance, getUnreadSetting, updateTransactions, dispatchers, unauthorizedObserver);
  }
}
