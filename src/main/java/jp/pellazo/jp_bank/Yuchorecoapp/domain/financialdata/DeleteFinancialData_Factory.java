/*
 * Supplies DeleteFinancialData objects: the factory keeps one Provider of FinancialDataRepository
 * and, on every get call, resolves it and passes the repository to the constructor through
 * newInstance.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.data.FinancialDataRepository;

public final class DeleteFinancialData_Factory implements Factory<DeleteFinancialData> {
  private final Provider<FinancialDataRepository> repositoryProvider;

  public DeleteFinancialData_Factory(Provider<FinancialDataRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DeleteFinancialData get() {
    // Each call builds a separate DeleteFinancialData instance.
    return newInstance(repositoryProvider.get());
  }

  public static DeleteFinancialData_Factory create(
      Provider<FinancialDataRepository> repositoryProvider) {
    return new DeleteFinancialData_Factory(repositoryProvider);
  }

  public static DeleteFinancialData newInstance(FinancialDataRepository repository) {
    return new DeleteFinancialData(repository);
  }
}
