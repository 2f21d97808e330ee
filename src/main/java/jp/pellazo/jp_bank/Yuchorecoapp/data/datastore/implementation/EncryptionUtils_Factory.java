/*
 * Dagger factory for EncryptionUtils, built from an Android Context. get() asks the context
 * provider for a Context and forwards it to newInstance, creating a new EncryptionUtils each time.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.implementation;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EncryptionUtils_Factory implements Factory<EncryptionUtils> {
  private final Provider<Context> contextProvider;

  public EncryptionUtils_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public EncryptionUtils get() {
    return newInstance(contextProvider.get());
  }

  public static EncryptionUtils_Factory create(Provider<Context> contextProvider) {
    return new EncryptionUtils_Factory(contextProvider);
  }

  // Also usable without a provider when a Context is already at hand.
  public static EncryptionUtils newInstance(Context context) {
    return new EncryptionUtils(context);
  }
}
