/*
 * Supplies ChangeTransactionsCategories instances by combining two providers, one for
 * FinancialDataRepository and one for ErrorRepository. get resolves both and hands them to
 * newInstance, which calls the constructor with the financial repository first and the error
 * repository second. create builds the factory from the same two providers.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.data.ErrorRepository;
import jp.pellazo.jp_bank.Yuchorecoapp.data.FinancialDataRepository;

public final class ChangeTransactionsCategories_Factory implements Factory<ChangeTransactionsCategories> {
  private final Provider<FinancialDataRepository> repositoryProvider;

  private final Provider<ErrorRepository> errorRepositoryProvider;

  public ChangeTransactionsCategories_Factory(Provider<FinancialDataRepository> repositoryProvider,
      Provider<ErrorRepository> errorRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorRepositoryProvider = errorRepositoryProvider;
  }

  @Override
  public ChangeTransactionsCategories get() {
    // Providers are resolved left to right, financial data before errors, and each call returns a
    // new use case object.
    return newInstance(repositoryProvider.get(), errorRepositoryProvider.get());
  }

  public static ChangeTransactionsCategories_Factory create(
      Provider<FinancialDataRepository> repositoryProvider,
      Provider<ErrorRepository> errorRepositoryProvider) {
    return new ChangeTransactionsCategories_Factory(repositoryProvider, errorRepositoryProvider);
  }

  /**
   * Lets code that already holds both repositories build the object directly, without any
   * Provider.
   */
  public static ChangeTransactionsCategories newInstance(FinancialDataRepository repository,
      ErrorRepository errorRepository) {
    return new ChangeTransactionsCategories(repository, errorRepository);
  }
}
