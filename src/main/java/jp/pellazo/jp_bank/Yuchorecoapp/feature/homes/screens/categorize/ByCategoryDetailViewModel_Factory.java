/*
 * Builds ByCategoryDetailViewModel instances from an initial State supplied by the caller and
 * eight dependencies. These cover categories, financial summaries, guidance display, the unread
 * setting, transaction updates and dispatchers. The constructor or the static create stores the
 * providers, get resolves them all each time it runs, and newInstance passes the results to the
 * view model constructor. Only the final provider fields are kept, so one factory can build any
 * number of view models. ByCategoryDetailViewModel_Factory_Impl reaches get through the
 * ByCategoryDetailViewModel.Factory interface.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.categorize;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.AppDispatchers;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata.GetCategories;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata.GetFinancialSummaries;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata.UpdateTransactions;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.GetGuidanceList;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.GetShouldNeverShowGuidance;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.GetUnreadSetting;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.SetShouldNeverShowGuidance;

/**
 * Unlike the by-month factory, this one takes UpdateTransactions but no SyncUser or
 * UnauthorizedObserver.
 */
public final class ByCategoryDetailViewModel_Factory {
  private final Provider<GetCategories> getCategoriesProvider;

  /**
   * Uses GetFinancialSummaries here, whereas the transaction details factory uses
   * GetFinancialSummariesByAccount.
   */
  private final Provider<GetFinancialSummaries> getFinancialSummariesProvider;

  private final Provider<GetGuidanceList> getGuidanceListProvider;

  private final Provider<GetShouldNeverShowGuidance> getShouldNeverShowGuidanceProvider;

  private final Provider<SetShouldNeverShowGuidance> setShouldNeverShowGuidanceProvider;

  private final Provider<GetUnreadSetting> getUnreadSettingProvider;

  private final Provider<UpdateTransactions> updateTransactionsProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  /**
   * Only assigns fields; no provider is called until get.
   */
  public ByCategoryDetailViewModel_Factory(Provider<GetCategories> getCategoriesProvider,
      Provider<GetFinancialSummaries> getFinancialSummariesProvider,
      Provider<GetGuidanceList> getGuidanceListProvider,
      Provider<GetShouldNeverShowGuidance> getShouldNeverShowGuidanceProvider,
      Provider<SetShouldNeverShowGuidance> setShouldNeverShowGuidanceProvider,
      Provider<GetUnreadSetting> getUnreadSettingProvider,
      Provider<UpdateTransactions> updateTransactionsProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.getCategoriesProvider = getCategoriesProvider;
    this.getFinancialSummariesProvider = getFinancialSummariesProvider;
    this.getGuidanceListProvider = getGuidanceListProvider;
    this.getShouldNeverShowGuidanceProvider = getShouldNeverShowGuidanceProvider;
    this.setShouldNeverShowGuidanceProvider = setShouldNeverShowGuidanceProvider;
    this.getUnreadSettingProvider = getUnreadSettingProvider;
    this.updateTransactionsProvider = updateTransactionsProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  /**
   * Each call resolves all eight providers in field order and puts initialState first. If a
   * provider throws, creation stops before the constructor runs.
   */
  public ByCategoryDetailViewModel get(ByCategoryDetailViewModel.State initialState) {
    return newInstance(initialState, getCategoriesProvider.get(), getFinancialSummariesProvider.get(), getGuidanceListProvider.get(), getShouldNeverShowGuidanceProvider.get(), setShouldNeverShowGuidanceProvider.get(), getUnreadSettingProvider.get(), updateTransactionsProvider.get(), dispatchersProvider.get());
  }

  /**
   * Static route to the same constructor, taking the providers in the identical order.
   */
  public static ByCategoryDetailViewModel_Factory create(
      Provider<GetCategories> getCategoriesProvider,
      Provider<GetFinancialSummaries> getFinancialSummariesProvider,
      Provider<GetGuidanceList> getGuidanceListProvider,
      Provider<GetShouldNeverShowGuidance> getShouldNeverShowGuidanceProvider,
      Provider<SetShouldNeverShowGuidance> setShouldNeverShowGuidanceProvider,
      Provider<GetUnreadSetting> getUnreadSettingProvider,
      Provider<UpdateTransactions> updateTransactionsProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new ByCategoryDetailViewModel_Factory(getCategoriesProvider, getFinancialSummariesProvider, getGuidanceListProvider, getShouldNeverShowGuidanceProvider, setShouldNeverShowGuidanceProvider, getUnreadSettingProvider, updateTransactionsProvider, dispatchersProvider);
  }

  /**
   * Builds the view model directly from dependencies that are already resolved, skipping the
   * providers.
   */
  public static ByCategoryDetailViewModel newInstance(ByCategoryDetailViewModel.State initialState,
      GetCategories getCategories, GetFinancialSummaries getFinancialSummaries,
      GetGuidanceList getGuidanceList, GetShouldNeverShowGuidance getShouldNeverShowGuidance,
      SetShouldNeverShowGuidance setShouldNeverShowGuidance, GetUnreadSetting getUnreadSetting,
      UpdateTransactions updateTransactions, AppDispatchers dispatchers) {
    // All parameter types differ, so swapping two arguments here fails to compile instead of
    // wiring the wrong dependency.
    return new ByCategoryDetailViewModel(initialState, getCategories, getFinancialSummaries, getGuidanceList, getShouldNeverShowGuidance, setShouldNeverShowGuidance, getUnreadSetting, updateTransactions, dispatchers);
  }
}
