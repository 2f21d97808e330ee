/*
 * Supplies GetCurrentPushToken objects, which take no dependencies, so one shared factory serves
 * all callers while each get() still builds a new object.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.notifications;

import dagger.internal.Factory;

public final class GetCurrentPushToken_Factory implements Factory<GetCurrentPushToken> {
  @Override
  public GetCurrentPushToken get() {
    return newInstance();
  }

  public static GetCurrentPushToken_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetCurrentPushToken newInstance() {
    return new GetCurrentPushToken();
  }

  /**
   * The holder class defers creating the shared factory until create() first reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final GetCurrentPushToken_Factory INSTANCE = new GetCurrentPushToken_Factory();
  }
}
