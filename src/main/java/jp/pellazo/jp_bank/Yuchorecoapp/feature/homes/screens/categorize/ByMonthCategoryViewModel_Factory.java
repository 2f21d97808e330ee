/*
 * Builds ByMonthCategoryViewModel instances from an initial State supplied by the caller and nine
 * dependencies. These include user syncing, category and summary lookups, guidance handling,
 * dispatchers, an UnauthorizedObserver and the unread setting. The constructor or the static
 * create stores the providers, get resolves them all when a view model is requested, and
 * newInstance forwards everything to the view model constructor. Only the final provider fields
 * are held, so one factory serves any number of get calls. ByMonthCategoryViewModel_Factory_Impl
 * exposes get through the ByMonthCategoryViewModel.Factory interface.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.categorize;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.AppDispatchers;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata.GetCategories;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata.GetFinancialSummaries;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.GetGuidanceList;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.GetShouldNeverShowGuidance;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.GetUnreadSetting;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.SetShouldNeverShowGuidance;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.SyncUser;
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.UnauthorizedObserver;

/**
 * Shares the guidance, category, summary and unread-setting dependencies with the category detail
 * factory. It adds SyncUser and UnauthorizedObserver and drops UpdateTransactions.
 */
public final class ByMonthCategoryViewModel_Factory {
  private final Provider<SyncUser> syncUserProvider;

  private final Provider<GetCategories> getCategoriesProvider;

  private final Provider<GetFinancialSummaries> getFinancialSummariesProvider;

  private final Provider<GetGuidanceList> getGuidanceListProvider;

  private final Provider<GetShouldNeverShowGuidance> getShouldNeverShowGuidanceProvider;

  private final Provider<SetShouldNeverShowGuidance> setShouldNeverShowGuidanceProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  private final Provider<UnauthorizedObserver> unauthorizedObserverProvider;

  private final Provider<GetUnreadSetting> getUnreadSettingProvider;

  /**
   * SyncUser comes first and GetUnreadSetting last in this constructor, in get and in newInstance
   * alike. Keep the three in step when adding a dependency.
   */
  public ByMonthCategoryViewModel_Factory(Provider<SyncUser> syncUserProvider,
      Provider<GetCategories> getCategoriesProvider,
      Provider<GetFinancialSummaries> getFinancialSummariesProvider,
      Provider<GetGuidanceList> getGuidanceListProvider,
      Provider<GetShouldNeverShowGuidance> getShouldNeverShowGuidanceProvider,
      Provider<SetShouldNeverShowGuidance> setShouldNeverShowGuidanceProvider,
      Provider<AppDispatchers> dispatchersProvider,
      Provider<UnauthorizedObserver> unauthorizedObserverProvider,
      Provider<GetUnreadSetting> getUnreadSettingProvider) {
    this.syncUserProvider = syncUserProvider;
    this.getCategoriesProvider = getCategoriesProvider;
    this.getFinancialSummariesProvider = getFinancialSummariesProvider;
    this.getGuidanceListProvider = getGuidanceListProvider;
    this.getShouldNeverShowGuidanceProvider = getShouldNeverShowGuidanceProvider;
    this.setShouldNeverShowGuidanceProvider = setShouldNeverShowGuidanceProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.unauthorizedObserverProvider = unauthorizedObserverProvider;
    this.getUnreadSettingProvider = getUnreadSettingProvider;
  }

  /**
   * Every call resolves all nine providers in field order and passes initialState ahead of them.
   * If any provider throws, no view model is created.
   */
  public ByMonthCategoryViewModel get(ByMonthCategoryViewModel.State initialState) {
    return newInstance(initialState, syncUserProvider.get(), getCategoriesProvider.get(), getFinancialSummariesProvider.get(), getGuidanceListProvider.get(), getShouldNeverShowGuidanceProvider.get(), setShouldNeverShowGuidanceProvider.get(), dispatchersProvider.get(), unauthorizedObserverProvider.get(), getUnreadSettingProvider.get());
  }

  /**
   * Same wiring as the constructor, offered as a static entry point.
   */
  public static ByMonthCategoryViewModel_Factory create(Provider<SyncUser> syncUserProvider,
      Provider<GetCategories> getCategoriesProvider,
      Provider<GetFinancialSummaries> getFinancialSummariesProvider,
      Provider<GetGuidanceList> getGuidanceListProvider,
      Provider<GetShouldNeverShowGuidance> getShouldNeverShowGuidanceProvider,
      Provider<SetShouldNeverShowGuidance> setShouldNeverShowGuidanceProvider,
      Provider<AppDispatchers> dispatchersProvider,
      Provider<UnauthorizedObserver> unauthorizedObserverProvider,
      Provider<GetUnreadSetting> getUnreadSettingProvider) {
    return new ByMonthCategoryViewModel_Factory(syncUserProvider, getCategoriesProvider, getFinancialSummariesProvider, getGuidanceListProvider, getShouldNeverShowGuidanceProvider, setShouldNeverShowGuidanceProvider, dispatchersProvider, unauthorizedObserverProvider, getUnreadSettingProvider);
  }

  /**
   * Skips the providers and builds the view model directly from dependencies that are already
   * resolved.
   */
  public static ByMonthCategoryViewModel newInstance(ByMonthCategoryViewModel.State initialState,
      SyncUser syncUser, GetCategories getCategories, GetFinancialSummaries getFinancialSummaries,
      GetGuidanceList getGuidanceList, GetShouldNeverShowGuidance getShouldNeverShowGuidance,
      SetShouldNeverShowGuidance setShouldNeverShowGuidance, AppDispatchers dispatchers,
      UnauthorizedObserver unauthorizedObserver, GetUnreadSetting getUnreadSetting) {
    // The nine dependency types are all distinct, so an argument put in the wrong place is caught
    // at compile time.
    return new ByMonthCategoryViewModel(initialState, syncUser, getCategories, getFinancialSummaries, getGuidanceList, getShouldNeverShowGuidance, setShouldNeverShowGuidance, dispatchers, unauthorizedObserver, getUnreadSetting);
  }
}
