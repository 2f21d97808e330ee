/*
 * Sets the two dependency fields of an AnalyticsInitializer, an AnalyticManager and a set of
 * AnalyticLogger values. injectMembers takes one value from each stored provider and passes it to
 * the matching static method, which assigns the field directly.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.app.startup;

import dagger.MembersInjector;

import java.util.Set;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.feature.analytics.AnalyticLogger;
import jp.pellazo.jp_bank.Yuchorecoapp.feature.analytics.AnalyticManager;

public final class AnalyticsInitializer_MembersInjector implements MembersInjector<AnalyticsInitializer> {
  private final Provider<AnalyticManager> analyticManagerProvider;

  /**
   * Supplies the whole logger set in one get call, and the set is assigned as given, so an empty
   * set is stored unchanged.
   */
  private final Provider<Set<AnalyticLogger>> loggersProvider;

  public AnalyticsInitializer_MembersInjector(Provider<AnalyticManager> analyticManagerProvider,
      Provider<Set<AnalyticLogger>> loggersProvider) {
    this.analyticManagerProvider = analyticManagerProvider;
    this.loggersProvider = loggersProvider;
  }

  public static MembersInjector<AnalyticsInitializer> create(
      Provider<AnalyticManager> analyticManagerProvider,
      Provider<Set<AnalyticLogger>> loggersProvider) {
    return new AnalyticsInitializer_MembersInjector(analyticManagerProvider, loggersProvider);
  }

  /**
   * The manager is fetched and assigned before the loggers, so a failing logger provider leaves
   * analyticManager already set.
   */
  @Override
  public void injectMembers(AnalyticsInitializer instance) {
    injectAnalyticManager(instance, analyticManagerProvider.get());
    injectLoggers(instance, loggersProvider.get());
  }

  public static void injectAnalyticManager(AnalyticsInitializer instance,
      AnalyticManager analyticManager) {
    instance.analyticManager = analyticManager;
  }

  public static void injectLoggers(AnalyticsInitializer instance, Set<AnalyticLogger> loggers) {
    instance.loggers = loggers;
  }
}
