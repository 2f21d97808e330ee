/*
 * Builds GetTransactionsFromDates objects for Dagger: the factory keeps a FinancialDataRepository
 * provider, and every get() call resolves it and passes the repository to newInstance, which
 * invokes the constructor.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.data.FinancialDataRepository;

public final class GetTransactionsFromDates_Factory implements Factory<GetTransactionsFromDates> {
  private final Provider<FinancialDataRepository> repositoryProvider;

  public GetTransactionsFromDates_Factory(Provider<FinancialDataRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetTransactionsFromDates get() {
    // The provider is queried on each call, so whether instances share a repository depends on how
    // that provider is bound.
    return newInstance(repositoryProvider.get());
  }

  public static GetTransactionsFromDates_Factory create(
      Provider<FinancialDataRepository> repositoryProvider) {
    return new GetTransactionsFromDates_Factory(repositoryProvider);
  }

  public static GetTransactionsFromDates newInstance(FinancialDataRepository repository) {
    return new GetTransactionsFromDates(repository);
  }
}
