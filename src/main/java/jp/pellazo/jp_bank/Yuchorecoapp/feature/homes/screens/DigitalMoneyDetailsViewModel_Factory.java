/*
 * Creates DigitalMoneyDetailsViewModel objects from a State given by the caller plus fourteen
 * dependencies supplied through javax.inject Providers. The Providers are only saved when the
 * factory is built, whether through the constructor or the static create method. The values are
 * fetched later, when get(state) runs. Each get call fetches every dependency once and hands the
 * state and the fetched values to newInstance, which invokes the ViewModel constructor.
 * DigitalMoneyDetailsViewModel_Factory_Impl wraps an instance of this class and routes its
 * create(state) calls here, so the state arrives untouched and everything else comes from the
 * Providers.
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
 * Keeps no State of its own; the State is only a parameter of get. A single factory can therefore
 * serve any number of screens, each with its own state.
 */
public final class DigitalMoneyDetailsViewModel_Factory {
  /**
   * Each field keeps the Provider rather than a resolved value, so resolution happens per
   * ViewModel. Whether a Provider returns the same object each time or a new one is up to whoever
   * supplied it.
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
   * Like the use-case Providers, the dispatchers and unauthorized-observer Providers are untouched
   * until get runs.
   */
  private final Provider<AppDispatchers> dispatchersProvider;

  private final Provider<UnauthorizedObserver> unauthorizedObserverProvider;

  /**
   * Performs only the fourteen assignments and calls no Provider, so building this factory cannot
   * fail on account of an unavailable dependency. A null Provider passed here goes unnoticed until
   * get dereferences it and throws a NullPointerException.
   */
  public DigitalMoneyDetailsViewModel_Factory(Provider<SyncUser> syncUserProvider,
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
   * Arguments are evaluated left to right, so syncUserProvider is asked first and
   * unauthorizedObserverProvider last. An exception from any Provider stops the remaining lookups,
   * and no ViewModel is created. Because newInstance uses new, calling get twice with the same
   * state gives two separate ViewModels.
   */
  public DigitalMoneyDetailsViewModel get(DigitalMoneyDetailsViewModel.State state) {
    return newInstance(state, syncUserProvider.get(), getUserFlowProvider.get(), getAccountsProvider.get(), getRefreshesAccountGroupsProvider.get(), deleteRefreshesAccountGroupsProvider.get(), insertRefreshAccountGroupsProvider.get(), getFinancialSummariesProvider.get(), getGuidanceListProvider.get(), getShouldNeverShowGuidanceProvider.get(), setShouldNeverShowGuidanceProvider.get(), getUnreadSettingProvider.get(), updateTransactionsProvider.get(), dispatchersProvider.get(), unauthorizedObserverProvider.get());
  }

  /**
   * Static alternative to the constructor, with the same fourteen Providers in the same order. It
   * performs no extra validation, so it behaves exactly like calling new.
   */
  public static DigitalMoneyDetailsViewModel_Factory create(Provider<SyncUser> syncUserProvider,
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
    return new DigitalMoneyDetailsViewModel_Factory(syncUserProvider, getUserFlowProvider, getAccountsProvider, getRefreshesAccountGroupsProvider, deleteRefreshesAccountGroupsProvider, insertRefreshAccountGroupsProvider, getFinancialSummariesProvider, getGuidanceListProvider, getShouldNeverShowGuidanceProvider, setShouldNeverShowGuidanceProvider, getUnreadSettingProvider, updateTransactionsProvider, dispatchersProvider, unauthorizedObserverProvider);
  }

  /**
   * Accepts dependencies that are already resolved and builds the ViewModel without consulting any
   * Provider. Code that holds those objects directly can bypass this factory's Providers this way.
   */
  public static DigitalMoneyDetailsViewModel newInstance(
      DigitalMoneyDetailsViewModel.State state, SyncUser syncUser,
      GetUserFlowForPreference getUserFlow, GetAccounts getAccounts,
      GetRefreshesAccountGroups getRefreshesAccountGroups,
      DeleteRefreshesAccountGroups deleteRefreshesAccountGroups,
      InsertRefreshAccountGroups insertRefreshAccountGroups,
      GetFinancialSummariesByAccount getFinancialSummaries, GetGuidanceList getGuidanceList,
      GetShouldNeverShowGuidance getShouldNeverShowGuidance,
      SetShouldNeverShowGuidance setShouldNeverShowGuidance, GetUnreadSetting getUnreadSetting,
      UpdateTransactions updateTransactions, AppDispatchers dispatchers,
      UnauthorizedObserver unauthorizedObserver) {
    // The values are passed by position with state leading, so this order must match the
    // DigitalMoneyDetailsViewModel constructor. Nothing is reused between calls, and each call
    // returns a new instance.
    return new DigitalMoneyDetailsViewModel(state, syncUser, getUserFlow, getAccounts, getRefreshesAccountGroups, deleteRefreshesAccountGroups, insertRefreshAccountGroups, getFinancialSummaries, getGuidanceList, getShouldNeverShowGuidance, setShouldNeverShowGuidance, getUnreadSetting, updateTransactions, dispatchers, unauthorizedObserver);
  }
}
