/*
 * Creates NetworkErrorMapper objects with no inputs. create always returns the one shared factory
 * held in InstanceHolder, while get and newInstance build a new mapper on every call.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remote.implementation;

import dagger.internal.Factory;

public final class NetworkErrorMapper_Factory implements Factory<NetworkErrorMapper> {
  @Override
  public NetworkErrorMapper get() {
    return newInstance();
  }

  public static NetworkErrorMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NetworkErrorMapper newInstance() {
    return new NetworkErrorMapper();
  }

  private static final class InstanceHolder {
    private static final NetworkErrorMapper_Factory INSTANCE = new NetworkErrorMapper_Factory();
  }
}
