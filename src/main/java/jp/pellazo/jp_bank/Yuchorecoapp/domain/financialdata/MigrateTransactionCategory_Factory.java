/*
 * Builds MigrateTransactionCategory objects for Dagger. The factory holds providers for
 * FinancialDataRepository and ErrorRepository. get() resolves both, financial data first, and
 * newInstance passes them to the constructor in the same order.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.data.ErrorRepository;
import jp.pellazo.jp_bank.Yuchorecoapp.data.FinancialDataRepository;

public final class MigrateTransactionCategory_Factory implements Factory<MigrateTransactionCategory> {
  private final Provider<FinancialDataRepository> repositoryProvider;

  /**
   * Second dependency; stored beside the repository provider and resolved right after it on each
   * get().
   */
  private final Provider<ErrorRepository> errorRepositoryProvider;

  public MigrateTransactionCategory_Factory(Provider<FinancialDataRepository> repositoryProvider,
      Provider<ErrorRepository> errorRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorRepositoryProvider = errorRepositoryProvider;
  }

  @Override
  public MigrateTransactionCategory get() {
    return newInstance(repositoryProvider.get(), errorRepositoryProvider.get());
  }

  public static MigrateTransactionCategory_Factory create(
      Provider<FinancialDataRepository> repositoryProvider,
      Provider<ErrorRepository> errorRepositoryProvider) {
    return new MigrateTransactionCategory_Factory(repositoryProvider, errorRepositoryProvider);
  }

  /**
   * Static, so an object can be built from two repositories already in hand without any provider.
   */
  public static MigrateTransactionCategory newInstance(FinancialDataRepository repository,
      ErrorRepository errorRepository) {
    return new MigrateTransactionCategory(repository, errorRepository);
  }
}
