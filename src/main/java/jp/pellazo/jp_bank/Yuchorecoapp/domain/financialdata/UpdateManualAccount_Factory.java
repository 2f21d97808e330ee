/*
 * Builds UpdateManualAccount objects for Dagger from three dependencies: FinancialDataRepository,
 * ErrorRepository and EventRepository. get() resolves the three stored providers once each, in
 * that order. newInstance forwards them unchanged to the UpdateManualAccount constructor. create
 * and the constructor both produce a factory tied to the same three providers.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.data.ErrorRepository;
import jp.pellazo.jp_bank.Yuchorecoapp.data.EventRepository;
import jp.pellazo.jp_bank.Yuchorecoapp.data.FinancialDataRepository;

public final class UpdateManualAccount_Factory implements Factory<UpdateManualAccount> {
  private final Provider<FinancialDataRepository> repositoryProvider;

  private final Provider<ErrorRepository> errorRepositoryProvider;

  private final Provider<EventRepository> eventRepositoryProvider;

  public UpdateManualAccount_Factory(Provider<FinancialDataRepository> repositoryProvider,
      Provider<ErrorRepository> errorRepositoryProvider,
      Provider<EventRepository> eventRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorRepositoryProvider = errorRepositoryProvider;
    this.eventRepositoryProvider = eventRepositoryProvider;
  }

  @Override
  public UpdateManualAccount get() {
    // Each get() call resolves all three providers again, so returned objects share dependencies
    // only if those bindings do.
    return newInstance(repositoryProvider.get(), errorRepositoryProvider.get(), eventRepositoryProvider.get());
  }

  public static UpdateManualAccount_Factory create(
      Provider<FinancialDataRepository> repositoryProvider,
      Provider<ErrorRepository> errorRepositoryProvider,
      Provider<EventRepository> eventRepositoryProvider) {
    return new UpdateManualAccount_Factory(repositoryProvider, errorRepositoryProvider, eventRepositoryProvider);
  }

  /**
   * Parameter order here must track the constructor: repository, error repository, event
   * repository.
   */
  public static UpdateManualAccount newInstance(FinancialDataRepository repository,
      ErrorRepository errorRepository, EventRepository eventRepository) {
    return new UpdateManualAccount(repository, errorRepository, eventRepository);
  }
}
