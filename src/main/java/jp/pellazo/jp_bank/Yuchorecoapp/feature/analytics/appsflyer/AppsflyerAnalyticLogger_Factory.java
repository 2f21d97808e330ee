/*
 * Supplies AppsflyerAnalyticLogger objects. The factory holds no dependencies, so create() returns
 * one shared factory from InstanceHolder, while each get() builds a new logger.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.analytics.appsflyer;

import dagger.internal.Factory;

public final class AppsflyerAnalyticLogger_Factory implements Factory<AppsflyerAnalyticLogger> {
  @Override
  public AppsflyerAnalyticLogger get() {
    return newInstance();
  }

  public static AppsflyerAnalyticLogger_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppsflyerAnalyticLogger newInstance() {
    return new AppsflyerAnalyticLogger();
  }

  /**
   * The JVM initialises this holder class once, the first time create() touches it, so every
   * caller receives the same factory.
   */
  private static final class InstanceHolder {
    private static final AppsflyerAnalyticLogger_Factory INSTANCE = new AppsflyerAnalyticLogger_Factory();
  }
}
