/*
 * Builds UpdateTransactions objects for Dagger from a FinancialDataRepository and an
 * ErrorRepository. get() resolves both stored providers, repository first, and newInstance passes
 * them to the UpdateTransactions constructor in the same order.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.data.ErrorRepository;
import jp.pellazo.jp_bank.Yuchorecoapp.data.FinancialDataRepository;

public final class UpdateTransactions_Factory implements Factory<UpdateTransactions> {
  private final Provider<FinancialDataRepository> repositoryProvider;

  /**
   * Final and set only in the constructor, so the factory cannot be pointed at another error
   * source later.
   */
  private final Provider<ErrorRepository> errorRepositoryProvider;

  public UpdateTransactions_Factory(Provider<FinancialDataRepository> repositoryProvider,
      Provider<ErrorRepository> errorRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorRepositoryProvider = errorRepositoryProvider;
  }

  @Override
  public UpdateTransactions get() {
    return newInstance(repositoryProvider.get(), errorRepositoryProvider.get());
  }

  public static UpdateTransactions_Factory create(
      Provider<FinancialDataRepository> repositoryProvider,
      Provider<ErrorRepository> errorRepositoryProvider) {
    return new UpdateTransactions_Factory(repositoryProvider, errorRepositoryProvider);
  }

  /**
   * Public and static, so the object can be built from two ready repositories with no provider
   * involved.
   */
  public static UpdateTransactions newInstance(FinancialDataRepository repository,
      ErrorRepository errorRepository) {
    return new UpdateTransactions(repository, errorRepository);
  }
}
