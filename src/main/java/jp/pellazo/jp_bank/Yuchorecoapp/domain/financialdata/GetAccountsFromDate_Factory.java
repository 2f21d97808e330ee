/*
 * Creates GetAccountsFromDate objects: get resolves the stored FinancialDataRepository provider
 * and passes the repository to newInstance, which calls the constructor.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.data.FinancialDataRepository;

public final class GetAccountsFromDate_Factory implements Factory<GetAccountsFromDate> {
  private final Provider<FinancialDataRepository> repositoryProvider;

  public GetAccountsFromDate_Factory(Provider<FinancialDataRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetAccountsFromDate get() {
    // Every call builds a new GetAccountsFromDate around the repository the provider currently
    // returns.
    return newInstance(repositoryProvider.get());
  }

  public static GetAccountsFromDate_Factory create(
      Provider<FinancialDataRepository> repositoryProvider) {
    return new GetAccountsFromDate_Factory(repositoryProvider);
  }

  public static GetAccountsFromDate newInstance(FinancialDataRepository repository) {
    return new GetAccountsFromDate(repository);
  }
}
