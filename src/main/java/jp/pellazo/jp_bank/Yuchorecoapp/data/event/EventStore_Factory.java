/*
 * Supplies new EventStore objects through one shared, lazily created factory; EventStore takes no
 * dependencies, so get and newInstance both just call its constructor.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.event;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class EventStore_Factory implements Factory<EventStore> {
  @Override
  public EventStore get() {
    return newInstance();
  }

  public static EventStore_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EventStore newInstance() {
    return new EventStore();
  }

  private static final class InstanceHolder {
    private static final EventStore_Factory INSTANCE = new EventStore_Factory();
  }
}
