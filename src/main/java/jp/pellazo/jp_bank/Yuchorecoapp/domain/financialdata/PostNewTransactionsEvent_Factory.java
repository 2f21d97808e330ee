/*
 * Builds PostNewTransactionsEvent objects for Dagger: the only dependency is an EventRepository,
 * resolved from the stored provider on each get() and passed to newInstance, which calls the
 * constructor.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.data.EventRepository;

public final class PostNewTransactionsEvent_Factory implements Factory<PostNewTransactionsEvent> {
  /**
   * This factory needs no FinancialDataRepository; the event repository is its only input.
   */
  private final Provider<EventRepository> eventRepositoryProvider;

  public PostNewTransactionsEvent_Factory(Provider<EventRepository> eventRepositoryProvider) {
    this.eventRepositoryProvider = eventRepositoryProvider;
  }

  @Override
  public PostNewTransactionsEvent get() {
    return newInstance(eventRepositoryProvider.get());
  }

  public static PostNewTransactionsEvent_Factory create(
      Provider<EventRepository> eventRepositoryProvider) {
    return new PostNewTransactionsEvent_Factory(eventRepositoryProvider);
  }

  public static PostNewTransactionsEvent newInstance(EventRepository eventRepository) {
    return new PostNewTransactionsEvent(eventRepository);
  }
}
