/*
 * Builds DeleteManualAccount objects from a FinancialDataRepository provider and an
 * ErrorRepository provider. Both are stored at construction. get resolves them per call and passes
 * them, financial data first, to newInstance, which calls the constructor.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.data.ErrorRepository;
import jp.pellazo.jp_bank.Yuchorecoapp.data.FinancialDataRepository;

public final class DeleteManualAccount_Factory implements Factory<DeleteManualAccount> {
  private final Provider<FinancialDataRepository> repositoryProvider;

  private final Provider<ErrorRepository> errorRepositoryProvider;

  public DeleteManualAccount_Factory(Provider<FinancialDataRepository> repositoryProvider,
      Provider<ErrorRepository> errorRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorRepositoryProvider = errorRepositoryProvider;
  }

  @Override
  public DeleteManualAccount get() {
    // Both providers are queried on each call, so every returned DeleteManualAccount is a fresh
    // object.
    return newInstance(repositoryProvider.get(), errorRepositoryProvider.get());
  }

  public static DeleteManualAccount_Factory create(
      Provider<FinancialDataRepository> repositoryProvider,
      Provider<ErrorRepository> errorRepositoryProvider) {
    return new DeleteManualAccount_Factory(repositoryProvider, errorRepositoryProvider);
  }

  /**
   * Direct construction path for callers that already hold both repositories.
   */
  public static DeleteManualAccount newInstance(FinancialDataRepository repository,
      ErrorRepository errorRepository) {
    return new DeleteManualAccount(repository, errorRepository);
  }
}
