/*
 * Supplies GetNewTransactionsEvent objects from a Provider of EventRepository; get resolves the
 * provider and passes the repository to newInstance, which calls the constructor.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.data.EventRepository;

public final class GetNewTransactionsEvent_Factory implements Factory<GetNewTransactionsEvent> {
  private final Provider<EventRepository> eventRepositoryProvider;

  public GetNewTransactionsEvent_Factory(Provider<EventRepository> eventRepositoryProvider) {
    this.eventRepositoryProvider = eventRepositoryProvider;
  }

  @Override
  public GetNewTransactionsEvent get() {
    // A new GetNewTransactionsEvent is built per call; sharing of the underlying EventRepository
    // depends only on the provider.
    return newInstance(eventRepositoryProvider.get());
  }

  public static GetNewTransactionsEvent_Factory create(
      Provider<EventRepository> eventRepositoryProvider) {
    return new GetNewTransactionsEvent_Factory(eventRepositoryProvider);
  }

  public static GetNewTransactionsEvent newInstance(EventRepository eventRepository) {
    return new GetNewTransactionsEvent(eventRepository);
  }
}
