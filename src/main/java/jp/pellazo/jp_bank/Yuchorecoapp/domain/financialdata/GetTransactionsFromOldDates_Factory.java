/*
 * Builds GetTransactionsFromOldDates objects for Dagger: get() resolves the single
 * FinancialDataRepository provider and hands the repository to newInstance, which constructs the
 * object. create builds the factory the same way the public constructor does.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.data.FinancialDataRepository;

public final class GetTransactionsFromOldDates_Factory implements Factory<GetTransactionsFromOldDates> {
  /**
   * Final and set once; it is the only source of the repository for every object this factory
   * returns.
   */
  private final Provider<FinancialDataRepository> repositoryProvider;

  public GetTransactionsFromOldDates_Factory(Provider<FinancialDataRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetTransactionsFromOldDates get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetTransactionsFromOldDates_Factory create(
      Provider<FinancialDataRepository> repositoryProvider) {
    return new GetTransactionsFromOldDates_Factory(repositoryProvider);
  }

  public static GetTransactionsFromOldDates newInstance(FinancialDataRepository repository) {
    return new GetTransactionsFromOldDates(repository);
  }
}
