/*
 * Builds CustomTabHelper objects for Dagger from a Context and a CoroutineScope, each read from
 * its own Provider.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.core.externalnav.customtab;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class CustomTabHelper_Factory implements Factory<CustomTabHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<CoroutineScope> scopeProvider;

  public CustomTabHelper_Factory(Provider<Context> contextProvider,
      Provider<CoroutineScope> scopeProvider) {
    this.contextProvider = contextProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public CustomTabHelper get() {
    // Every call asks both providers afresh and constructs a new helper, so whether two helpers
    // share a Context or scope depends only on what those providers return.
    return newInstance(contextProvider.get(), scopeProvider.get());
  }

  public static CustomTabHelper_Factory create(Provider<Context> contextProvider,
      Provider<CoroutineScope> scopeProvider) {
    return new CustomTabHelper_Factory(contextProvider, scopeProvider);
  }

  /**
   * Static path that constructs a helper directly from values already in hand, without going
   * through the providers.
   */
  public static CustomTabHelper newInstance(Context context, CoroutineScope scope) {
    return new CustomTabHelper(context, scope);
  }
}
