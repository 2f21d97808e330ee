/*
 * Builds GetFinancialSummaries objects from four providers: financial data and auth repositories,
 * a TokenStore, and a GetHolidayList. The providers are stored at construction. Each get call
 * resolves all four and passes them to newInstance, which invokes the constructor in that order.
 * One dependency, GetHolidayList, belongs to the user domain package and is injected through its
 * own provider, like the repositories.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.data.AuthRepository;
import jp.pellazo.jp_bank.Yuchorecoapp.data.FinancialDataRepository;
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.TokenStore;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.GetHolidayList;

public final class GetFinancialSummaries_Factory implements Factory<GetFinancialSummaries> {
  private final Provider<FinancialDataRepository> repositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<TokenStore> tokenStoreProvider;

  private final Provider<GetHolidayList> getHolidayListProvider;

  /**
   * Parameter order is financial data, auth, token store, holiday list, and the fields, get,
   * create and newInstance all follow it.
   */
  public GetFinancialSummaries_Factory(Provider<FinancialDataRepository> repositoryProvider,
      Provider<AuthRepository> authRepositoryProvider, Provider<TokenStore> tokenStoreProvider,
      Provider<GetHolidayList> getHolidayListProvider) {
    this.repositoryProvider = repositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.tokenStoreProvider = tokenStoreProvider;
    this.getHolidayListProvider = getHolidayListProvider;
  }

  @Override
  public GetFinancialSummaries get() {
    // All four providers are resolved on every call, left to right, so a GetHolidayList instance
    // is also obtained each time a summaries object is built.
    return newInstance(repositoryProvider.get(), authRepositoryProvider.get(), tokenStoreProvider.get(), getHolidayListProvider.get());
  }

  public static GetFinancialSummaries_Factory create(
      Provider<FinancialDataRepository> repositoryProvider,
      Provider<AuthRepository> authRepositoryProvider, Provider<TokenStore> tokenStoreProvider,
      Provider<GetHolidayList> getHolidayListProvider) {
    return new GetFinancialSummaries_Factory(repositoryProvider, authRepositoryProvider, tokenStoreProvider, getHolidayListProvider);
  }

  /**
   * Builds the use case directly from ready dependencies, bypassing the providers.
   */
  public static GetFinancialSummaries newInstance(FinancialDataRepository repository,
      AuthRepository authRepository, TokenStore tokenStore, GetHolidayList getHolidayList) {
    return new GetFinancialSummaries(repository, authRepository, tokenStore, getHolidayList);
  }
}
