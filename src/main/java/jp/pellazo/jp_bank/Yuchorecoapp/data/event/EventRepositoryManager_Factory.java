/*
 * Builds EventRepositoryManager objects for Dagger by taking an EventStore from the stored
 * provider at each get call and passing it to the manager's constructor.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.event;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class EventRepositoryManager_Factory implements Factory<EventRepositoryManager> {
  private final Provider<EventStore> eventStoreProvider;

  public EventRepositoryManager_Factory(Provider<EventStore> eventStoreProvider) {
    this.eventStoreProvider = eventStoreProvider;
  }

  @Override
  public EventRepositoryManager get() {
    // The store is fetched on every call, so whether managers share one EventStore depends on the
    // scope the provider applies.
    return newInstance(eventStoreProvider.get());
  }

  public static EventRepositoryManager_Factory create(Provider<EventStore> eventStoreProvider) {
    return new EventRepositoryManager_Factory(eventStoreProvider);
  }

  public static EventRepositoryManager newInstance(EventStore eventStore) {
    return new EventRepositoryManager(eventStore);
  }
}
