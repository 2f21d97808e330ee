/*
 * Creates GetManualTransaction objects: get resolves the stored FinancialDataRepository provider
 * and passes the repository to the constructor through newInstance.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.data.FinancialDataRepository;

public final class GetManualTransaction_Factory implements Factory<GetManualTransaction> {
  private final Provider<FinancialDataRepository> repositoryProvider;

  public GetManualTransaction_Factory(Provider<FinancialDataRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetManualTransaction get() {
    // Each call produces a new GetManualTransaction around the repository the provider returns.
    return newInstance(repositoryProvider.get());
  }

  public static GetManualTransaction_Factory create(
      Provider<FinancialDataRepository> repositoryProvider) {
    return new GetManualTransaction_Factory(repositoryProvider);
  }

  public static GetManualTransaction newInstance(FinancialDataRepository repository) {
    return new GetManualTransaction(repository);
  }
}
