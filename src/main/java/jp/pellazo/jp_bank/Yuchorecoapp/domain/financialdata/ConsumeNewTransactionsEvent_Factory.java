/*
 * Creates ConsumeNewTransactionsEvent objects from a Provider of EventRepository; get asks the
 * provider for a repository and forwards it to newInstance, which invokes the constructor.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.data.EventRepository;

public final class ConsumeNewTransactionsEvent_Factory implements Factory<ConsumeNewTransactionsEvent> {
  private final Provider<EventRepository> eventRepositoryProvider;

  public ConsumeNewTransactionsEvent_Factory(Provider<EventRepository> eventRepositoryProvider) {
    this.eventRepositoryProvider = eventRepositoryProvider;
  }

  @Override
  public ConsumeNewTransactionsEvent get() {
    // Each call returns a new object, so two calls never yield the same
    // ConsumeNewTransactionsEvent, though both may share one repository if the provider returns
    // the same instance.
    return newInstance(eventRepositoryProvider.get());
  }

  public static ConsumeNewTransactionsEvent_Factory create(
      Provider<EventRepository> eventRepositoryProvider) {
    return new ConsumeNewTransactionsEvent_Factory(eventRepositoryProvider);
  }

  public static ConsumeNewTransactionsEvent newInstance(EventRepository eventRepository) {
    return new ConsumeNewTransactionsEvent(eventRepository);
  }
}
