/*
 * Builds LogAnalyticEvent objects for Dagger. Each get() pulls an AnalyticManager from the stored
 * provider and hands it to newInstance, which calls the constructor.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogAnalyticEvent_Factory implements Factory<LogAnalyticEvent> {
  private final Provider<AnalyticManager> managerProvider;

  public LogAnalyticEvent_Factory(Provider<AnalyticManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public LogAnalyticEvent get() {
    // The manager is fetched when get() runs, not when the factory is built, so whether two events
    // share one manager depends on how that provider behaves.
    return newInstance(managerProvider.get());
  }

  public static LogAnalyticEvent_Factory create(Provider<AnalyticManager> managerProvider) {
    return new LogAnalyticEvent_Factory(managerProvider);
  }

  public static LogAnalyticEvent newInstance(AnalyticManager manager) {
    return new LogAnalyticEvent(manager);
  }
}
