/*
 * Supplies MtLinkManager objects for Dagger: get reads an Activity, a MoneytreeLink and an
 * AppDispatchers from three providers and passes them to the constructor through newInstance.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.core.mtlink.implementation;

import android.app.Activity;

import com.gallerio.MoneytreeLink;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.AppDispatchers;

public final class MtLinkManager_Factory implements Factory<MtLinkManager> {
  private final Provider<Activity> activityProvider;

  private final Provider<MoneytreeLink> moneytreeLinkProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  public MtLinkManager_Factory(Provider<Activity> activityProvider,
      Provider<MoneytreeLink> moneytreeLinkProvider, Provider<AppDispatchers> dispatchersProvider) {
    this.activityProvider = activityProvider;
    this.moneytreeLinkProvider = moneytreeLinkProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public MtLinkManager get() {
    // Providers are resolved on every call, so each get builds a fresh manager, and a provider
    // that throws stops construction before the constructor runs.
    return newInstance(activityProvider.get(), moneytreeLinkProvider.get(), dispatchersProvider.get());
  }

  public static MtLinkManager_Factory create(Provider<Activity> activityProvider,
      Provider<MoneytreeLink> moneytreeLinkProvider, Provider<AppDispatchers> dispatchersProvider) {
    return new MtLinkManager_Factory(activityProvider, moneytreeLinkProvider, dispatchersProvider);
  }

  /**
   * Direct constructor path taking values that are already built, usable without any Provider.
   */
  public static MtLinkManager newInstance(Activity activity, MoneytreeLink moneytreeLink,
      AppDispatchers dispatchers) {
    return new MtLinkManager(activity, moneytreeLink, dispatchers);
  }
}
