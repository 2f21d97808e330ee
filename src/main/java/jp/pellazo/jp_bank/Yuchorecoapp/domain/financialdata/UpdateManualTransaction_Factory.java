/*
 * Builds UpdateManualTransaction objects for Dagger from a FinancialDataRepository, an
 * ErrorRepository and an EventRepository. The factory keeps a provider for each. get() resolves
 * them in that order and passes the results to newInstance, which calls the
 * UpdateManualTransaction constructor. Its dependencies match those of the UpdateManualAccount
 * factory one for one.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.data.ErrorRepository;
import jp.pellazo.jp_bank.Yuchorecoapp.data.EventRepository;
import jp.pellazo.jp_bank.Yuchorecoapp.data.FinancialDataRepository;

public final class UpdateManualTransaction_Factory implements Factory<UpdateManualTransaction> {
  private final Provider<FinancialDataRepository> repositoryProvider;

  private final Provider<ErrorRepository> errorRepositoryProvider;

  /**
   * Last of the three providers; resolved after the error repository on every get().
   */
  private final Provider<EventRepository> eventRepositoryProvider;

  public UpdateManualTransaction_Factory(Provider<FinancialDataRepository> repositoryProvider,
      Provider<ErrorRepository> errorRepositoryProvider,
      Provider<EventRepository> eventRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorRepositoryProvider = errorRepositoryProvider;
    this.eventRepositoryProvider = eventRepositoryProvider;
  }

  @Override
  public UpdateManualTransaction get() {
    return newInstance(repositoryProvider.get(), errorRepositoryProvider.get(), eventRepositoryProvider.get());
  }

  public static UpdateManualTransaction_Factory create(
      Provider<FinancialDataRepository> repositoryProvider,
      Provider<ErrorRepository> errorRepositoryProvider,
      Provider<EventRepository> eventRepositoryProvider) {
    return new UpdateManualTransaction_Factory(repositoryProvider, errorRepositoryProvider, eventRepositoryProvider);
  }

  /**
   * Static builder that skips providers entirely; its argument order of repository, error
   * repository, event repository must match the constructor.
   */
  public static UpdateManualTransaction newInstance(FinancialDataRepository repository,
      ErrorRepository errorRepository, EventRepository eventRepository) {
    return new UpdateManualTransaction(repository, errorRepository, eventRepository);
  }
}
