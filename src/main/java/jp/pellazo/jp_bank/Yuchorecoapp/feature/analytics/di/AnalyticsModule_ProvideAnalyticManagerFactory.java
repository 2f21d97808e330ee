/*
 * Adapts AnalyticsModule.provideAnalyticManager to Dagger's Factory interface. get() forwards to
 * the static provideAnalyticManager, which calls the module method and rejects a null result.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.analytics.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.pellazo.jp_bank.Yuchorecoapp.feature.analytics.AnalyticManager;

public final class AnalyticsModule_ProvideAnalyticManagerFactory implements Factory<AnalyticManager> {
  private final AnalyticsModule module;

  public AnalyticsModule_ProvideAnalyticManagerFactory(AnalyticsModule module) {
    this.module = module;
  }

  @Override
  public AnalyticManager get() {
    return provideAnalyticManager(module);
  }

  public static AnalyticsModule_ProvideAnalyticManagerFactory create(AnalyticsModule module) {
    return new AnalyticsModule_ProvideAnalyticManagerFactory(module);
  }

  public static AnalyticManager provideAnalyticManager(AnalyticsModule instance) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so a
    // missing manager fails here at injection rather than where the manager is later used.
    return Preconditions.checkNotNullFromProvides(instance.provideAnalyticManager());
  }
}
