/*
 * Builds GetTransactionsFromDate objects for Dagger: get() resolves the stored
 * FinancialDataRepository provider and passes the result to newInstance, which calls the
 * constructor.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.data.FinancialDataRepository;

public final class GetTransactionsFromDate_Factory implements Factory<GetTransactionsFromDate> {
  private final Provider<FinancialDataRepository> repositoryProvider;

  public GetTransactionsFromDate_Factory(Provider<FinancialDataRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetTransactionsFromDate get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetTransactionsFromDate_Factory create(
      Provider<FinancialDataRepository> repositoryProvider) {
    return new GetTransactionsFromDate_Factory(repositoryProvider);
  }

  /**
   * Static, so callers that already hold a repository can build the object directly without a
   * provider or factory.
   */
  public static GetTransactionsFromDate newInstance(FinancialDataRepository repository) {
    return new GetTransactionsFromDate(repository);
  }
}
