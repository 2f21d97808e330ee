/*
 * Supplies CustomTabNavigator objects for Dagger: get reads an Activity, a CustomTabHelper and an
 * AppDispatchers from three providers and passes them, in that order, to the constructor through
 * newInstance.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.core.externalnav.customtab;

import android.app.Activity;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.AppDispatchers;

public final class CustomTabNavigator_Factory implements Factory<CustomTabNavigator> {
  private final Provider<Activity> activityProvider;

  private final Provider<CustomTabHelper> helperProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  public CustomTabNavigator_Factory(Provider<Activity> activityProvider,
      Provider<CustomTabHelper> helperProvider, Provider<AppDispatchers> dispatchersProvider) {
    this.activityProvider = activityProvider;
    this.helperProvider = helperProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public CustomTabNavigator get() {
    // Each call resolves all three providers again and returns a new navigator, so a navigator
    // keeps the Activity it was built with.
    return newInstance(activityProvider.get(), helperProvider.get(), dispatchersProvider.get());
  }

  /**
   * create only stores the providers, and nothing is resolved until get runs.
   */
  public static CustomTabNavigator_Factory create(Provider<Activity> activityProvider,
      Provider<CustomTabHelper> helperProvider, Provider<AppDispatchers> dispatchersProvider) {
    return new CustomTabNavigator_Factory(activityProvider, helperProvider, dispatchersProvider);
  }

  public static CustomTabNavigator newInstance(Activity activity, CustomTabHelper helper,
      AppDispatchers dispatchers) {
    return new CustomTabNavigator(activity, helper, dispatchers);
  }
}
