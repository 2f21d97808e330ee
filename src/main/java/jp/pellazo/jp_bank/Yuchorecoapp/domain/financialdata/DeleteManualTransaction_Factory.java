/*
 * Produces DeleteManualTransaction objects from three providers, for financial data, error and
 * event repositories. The providers are stored when the factory is constructed. Every get call
 * resolves each one and hands the three results to newInstance in financial data, error, event
 * order, and newInstance calls the constructor with them. create mirrors the constructor's
 * parameter list.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.data.ErrorRepository;
import jp.pellazo.jp_bank.Yuchorecoapp.data.EventRepository;
import jp.pellazo.jp_bank.Yuchorecoapp.data.FinancialDataRepository;

public final class DeleteManualTransaction_Factory implements Factory<DeleteManualTransaction> {
  private final Provider<FinancialDataRepository> repositoryProvider;

  private final Provider<ErrorRepository> errorRepositoryProvider;

  private final Provider<EventRepository> eventRepositoryProvider;

  public DeleteManualTransaction_Factory(Provider<FinancialDataRepository> repositoryProvider,
      Provider<ErrorRepository> errorRepositoryProvider,
      Provider<EventRepository> eventRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorRepositoryProvider = errorRepositoryProvider;
    this.eventRepositoryProvider = eventRepositoryProvider;
  }

  @Override
  public DeleteManualTransaction get() {
    // Resolution order follows the argument list: financial data, error, then event repository. A
    // new use case object is returned each time.
    return newInstance(repositoryProvider.get(), errorRepositoryProvider.get(), eventRepositoryProvider.get());
  }

  public static DeleteManualTransaction_Factory create(
      Provider<FinancialDataRepository> repositoryProvider,
      Provider<ErrorRepository> errorRepositoryProvider,
      Provider<EventRepository> eventRepositoryProvider) {
    return new DeleteManualTransaction_Factory(repositoryProvider, errorRepositoryProvider, eventRepositoryProvider);
  }

  /**
   * Builds the use case from repositories the caller already holds, with no Provider lookups.
   */
  public static DeleteManualTransaction newInstance(FinancialDataRepository repository,
      ErrorRepository errorRepository, EventRepository eventRepository) {
    return new DeleteManualTransaction(repository, errorRepository, eventRepository);
  }
}
