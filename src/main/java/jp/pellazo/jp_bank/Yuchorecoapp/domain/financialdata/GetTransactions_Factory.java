/*
 * Builds GetTransactions objects for Dagger from three dependencies: a FinancialDataRepository, an
 * AuthRepository and a GetHolidayList from the user domain package. get() resolves the three
 * stored providers once each and passes them in that order to newInstance, which calls the
 * GetTransactions constructor.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.data.AuthRepository;
import jp.pellazo.jp_bank.Yuchorecoapp.data.FinancialDataRepository;
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.GetHolidayList;

public final class GetTransactions_Factory implements Factory<GetTransactions> {
  private final Provider<FinancialDataRepository> repositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  /**
   * Supplies a domain object from the user package rather than a repository; it is resolved
   * alongside the two repositories on every get() call.
   */
  private final Provider<GetHolidayList> getHolidayListProvider;

  public GetTransactions_Factory(Provider<FinancialDataRepository> repositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<GetHolidayList> getHolidayListProvider) {
    this.repositoryProvider = repositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.getHolidayListProvider = getHolidayListProvider;
  }

  @Override
  public GetTransactions get() {
    return newInstance(repositoryProvider.get(), authRepositoryProvider.get(), getHolidayListProvider.get());
  }

  public static GetTransactions_Factory create(Provider<FinancialDataRepository> repositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<GetHolidayList> getHolidayListProvider) {
    return new GetTransactions_Factory(repositoryProvider, authRepositoryProvider, getHolidayListProvider);
  }

  /**
   * Parameter order is repository, auth repository, holiday list, matching both get() and the
   * constructor call.
   */
  public static GetTransactions newInstance(FinancialDataRepository repository,
      AuthRepository authRepository, GetHolidayList getHolidayList) {
    return new GetTransactions(repository, authRepository, getHolidayList);
  }
}
