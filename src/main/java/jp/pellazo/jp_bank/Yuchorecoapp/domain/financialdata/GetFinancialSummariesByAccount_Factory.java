/*
 * Creates GetFinancialSummariesByAccount objects from a single FinancialDataRepository provider;
 * get resolves the provider and passes the repository to newInstance, which calls the constructor.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.data.FinancialDataRepository;

public final class GetFinancialSummariesByAccount_Factory implements Factory<GetFinancialSummariesByAccount> {
  private final Provider<FinancialDataRepository> repositoryProvider;

  public GetFinancialSummariesByAccount_Factory(Provider<FinancialDataRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetFinancialSummariesByAccount get() {
    // Each call returns a new instance; whether the repository inside is shared depends only on
    // what the provider returns.
    return newInstance(repositoryProvider.get());
  }

  public static GetFinancialSummariesByAccount_Factory create(
      Provider<FinancialDataRepository> repositoryProvider) {
    return new GetFinancialSummariesByAccount_Factory(repositoryProvider);
  }

  public static GetFinancialSummariesByAccount newInstance(FinancialDataRepository repository) {
    return new GetFinancialSummariesByAccount(repository);
  }
}
