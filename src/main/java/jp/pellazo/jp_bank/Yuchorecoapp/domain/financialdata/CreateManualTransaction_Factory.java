/*
 * Builds CreateManualTransaction objects from providers of the financial data, error and event
 * repositories. Here the error repository comes before the event repository, unlike in the
 * copy-account factory. get resolves all three providers on each call and passes the results to
 * newInstance, which invokes the constructor in that same order.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.data.ErrorRepository;
import jp.pellazo.jp_bank.Yuchorecoapp.data.EventRepository;
import jp.pellazo.jp_bank.Yuchorecoapp.data.FinancialDataRepository;

public final class CreateManualTransaction_Factory implements Factory<CreateManualTransaction> {
  private final Provider<FinancialDataRepository> repositoryProvider;

  private final Provider<ErrorRepository> errorRepositoryProvider;

  private final Provider<EventRepository> eventRepositoryProvider;

  public CreateManualTransaction_Factory(Provider<FinancialDataRepository> repositoryProvider,
      Provider<ErrorRepository> errorRepositoryProvider,
      Provider<EventRepository> eventRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorRepositoryProvider = errorRepositoryProvider;
    this.eventRepositoryProvider = eventRepositoryProvider;
  }

  @Override
  public CreateManualTransaction get() {
    // Order matters here: the second argument is the ErrorRepository and the third the
    // EventRepository, matching both newInstance and the constructor.
    return newInstance(repositoryProvider.get(), errorRepositoryProvider.get(), eventRepositoryProvider.get());
  }

  public static CreateManualTransaction_Factory create(
      Provider<FinancialDataRepository> repositoryProvider,
      Provider<ErrorRepository> errorRepositoryProvider,
      Provider<EventRepository> eventRepositoryProvider) {
    return new CreateManualTransaction_Factory(repositoryProvider, errorRepositoryProvider, eventRepositoryProvider);
  }

  /**
   * Builds the use case straight from resolved repositories; no provider lookups happen on this
   * path.
   */
  public static CreateManualTransaction newInstance(FinancialDataRepository repository,
      ErrorRepository errorRepository, EventRepository eventRepository) {
    return new CreateManualTransaction(repository, errorRepository, eventRepository);
  }
}
