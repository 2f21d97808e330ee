/*
 * Builds SyncRepeatManualTransaction objects for Dagger from two providers, one for
 * FinancialDataRepository and one for EventRepository. get() resolves them in that order, and
 * newInstance hands both to the constructor. create builds the factory the same way the public
 * constructor does.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.data.EventRepository;
import jp.pellazo.jp_bank.Yuchorecoapp.data.FinancialDataRepository;

public final class SyncRepeatManualTransaction_Factory implements Factory<SyncRepeatManualTransaction> {
  private final Provider<FinancialDataRepository> repositoryProvider;

  /**
   * Resolved after the repository provider on each get() call.
   */
  private final Provider<EventRepository> eventRepositoryProvider;

  public SyncRepeatManualTransaction_Factory(Provider<FinancialDataRepository> repositoryProvider,
      Provider<EventRepository> eventRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.eventRepositoryProvider = eventRepositoryProvider;
  }

  @Override
  public SyncRepeatManualTransaction get() {
    return newInstance(repositoryProvider.get(), eventRepositoryProvider.get());
  }

  public static SyncRepeatManualTransaction_Factory create(
      Provider<FinancialDataRepository> repositoryProvider,
      Provider<EventRepository> eventRepositoryProvider) {
    return new SyncRepeatManualTransaction_Factory(repositoryProvider, eventRepositoryProvider);
  }

  /**
   * Takes the repository first and the event repository second, the same order the constructor
   * expects.
   */
  public static SyncRepeatManualTransaction newInstance(FinancialDataRepository repository,
      EventRepository eventRepository) {
    return new SyncRepeatManualTransaction(repository, eventRepository);
  }
}
