/*
 * Builds ByMonthDetailViewModel instances from a State the caller supplies plus six use-case
 * objects. The six Providers are captured once at construction. Each get(state) call pulls a value
 * from every Provider and hands them, with the State, to newInstance, which calls the view model
 * constructor. The State never comes from a Provider, so this class offers get(state) rather than
 * a no-argument get(), and ByMonthDetailViewModel_Factory_Impl wraps it to expose the
 * create(State) form.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.categorize;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata.GetFinancialSummaries;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata.UpdateTransactions;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.GetGuidanceList;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.GetShouldNeverShowGuidance;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.GetUnreadSetting;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.SetShouldNeverShowGuidance;

public final class ByMonthDetailViewModel_Factory {
  /**
   * Providers are stored without null checks, so a null one surfaces as a NullPointerException
   * only when get(state) runs.
   */
  private final Provider<GetFinancialSummaries> getFinancialSummariesProvider;

  private final Provider<GetGuidanceList> getGuidanceListProvider;

  private final Provider<GetShouldNeverShowGuidance> getShouldNeverShowGuidanceProvider;

  private final Provider<SetShouldNeverShowGuidance> setShouldNeverShowGuidanceProvider;

  private final Provider<GetUnreadSetting> getUnreadSettingProvider;

  private final Provider<UpdateTransactions> updateTransactionsProvider;

  public ByMonthDetailViewModel_Factory(Provider<GetFinancialSummaries> getFinancialSummariesProvider,
      Provider<GetGuidanceList> getGuidanceListProvider,
      Provider<GetShouldNeverShowGuidance> getShouldNeverShowGuidanceProvider,
      Provider<SetShouldNeverShowGuidance> setShouldNeverShowGuidanceProvider,
      Provider<GetUnreadSetting> getUnreadSettingProvider,
      Provider<UpdateTransactions> updateTransactionsProvider) {
    this.getFinancialSummariesProvider = getFinancialSummariesProvider;
    this.getGuidanceListProvider = getGuidanceListProvider;
    this.getShouldNeverShowGuidanceProvider = getShouldNeverShowGuidanceProvider;
    this.setShouldNeverShowGuidanceProvider = setShouldNeverShowGuidanceProvider;
    this.getUnreadSettingProvider = getUnreadSettingProvider;
    this.updateTransactionsProvider = updateTransactionsProvider;
  }

  /**
   * Each call asks every Provider afresh, so whether the view model receives new or reused
   * use-case objects depends on how each Provider is bound. Arguments are evaluated left to right,
   * so an exception from one Provider stops the later ones from being asked.
   */
  public ByMonthDetailViewModel get(ByMonthDetailViewModel.State state) {
    return newInstance(state, getFinancialSummariesProvider.get(), getGuidanceListProvider.get(), getShouldNeverShowGuidanceProvider.get(), setShouldNeverShowGuidanceProvider.get(), getUnreadSettingProvider.get(), updateTransactionsProvider.get());
  }

  /**
   * Equivalent to calling the constructor, with no caching, so two calls give two independent
   * factories.
   */
  public static ByMonthDetailViewModel_Factory create(
      Provider<GetFinancialSummaries> getFinancialSummariesProvider,
      Provider<GetGuidanceList> getGuidanceListProvider,
      Provider<GetShouldNeverShowGuidance> getShouldNeverShowGuidanceProvider,
      Provider<SetShouldNeverShowGuidance> setShouldNeverShowGuidanceProvider,
      Provider<GetUnreadSetting> getUnreadSettingProvider,
      Provider<UpdateTransactions> updateTransactionsProvider) {
    return new ByMonthDetailViewModel_Factory(getFinancialSummariesProvider, getGuidanceListProvider, getShouldNeverShowGuidanceProvider, setShouldNeverShowGuidanceProvider, getUnreadSettingProvider, updateTransactionsProvider);
  }

  /**
   * Arguments are passed positionally, so their order here must match the ByMonthDetailViewModel
   * constructor. Callers that already hold the objects can call this directly and skip the
   * Providers.
   */
  public static ByMonthDetailViewModel newInstance(ByMonthDetailViewModel.State state,
      GetFinancialSummaries getFinancialSummaries, GetGuidanceList getGuidanceList,
      GetShouldNeverShowGuidance getShouldNeverShowGuidance,
      SetShouldNeverShowGuidance setShouldNeverShowGuidance, GetUnreadSetting getUnreadSetting,
      UpdateTransactions updateTransactions) {
    return new ByMonthDetailViewModel(state, getFinancialSummaries, getGuidanceList, getShouldNeverShowGuidance, setShouldNeverShowGuidance, getUnreadSetting, updateTransactions);
  }
}
