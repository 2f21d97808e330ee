/*
 * Supplies UnauthorizedObserver objects, which need no dependencies: get builds a new one on every
 * call, while create always returns one shared factory kept in a holder class that the JVM loads
 * lazily.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.shared;

import dagger.internal.Factory;

public final class UnauthorizedObserver_Factory implements Factory<UnauthorizedObserver> {
  @Override
  public UnauthorizedObserver get() {
    return newInstance();
  }

  public static UnauthorizedObserver_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UnauthorizedObserver newInstance() {
    return new UnauthorizedObserver();
  }

  private static final class InstanceHolder {
    private static final UnauthorizedObserver_Factory INSTANCE = new UnauthorizedObserver_Factory();
  }
}
