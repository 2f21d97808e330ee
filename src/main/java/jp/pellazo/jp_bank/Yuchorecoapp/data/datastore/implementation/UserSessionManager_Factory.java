/*
 * Dagger factory for UserSessionManager. It is the only factory here that needs two dependencies,
 * a Context and an EncryptionUtils. get() resolves both from their providers and passes them to
 * newInstance, constructing a new manager on every call.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.implementation;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserSessionManager_Factory implements Factory<UserSessionManager> {
  private final Provider<Context> contextProvider;

  private final Provider<EncryptionUtils> encryptionUtilsProvider;

  public UserSessionManager_Factory(Provider<Context> contextProvider,
      Provider<EncryptionUtils> encryptionUtilsProvider) {
    this.contextProvider = contextProvider;
    this.encryptionUtilsProvider = encryptionUtilsProvider;
  }

  @Override
  public UserSessionManager get() {
    // Both providers are read on every call, and the arguments go in the order the constructor
    // expects: Context first, then EncryptionUtils.
    return newInstance(contextProvider.get(), encryptionUtilsProvider.get());
  }

  public static UserSessionManager_Factory create(Provider<Context> contextProvider,
      Provider<EncryptionUtils> encryptionUtilsProvider) {
    return new UserSessionManager_Factory(contextProvider, encryptionUtilsProvider);
  }

  // Builds the manager directly when both dependencies are already in hand; the argument order
  // must match the constructor.
  public static UserSessionManager newInstance(Context context, EncryptionUtils encryptionUtils) {
    return new UserSessionManager(context, encryptionUtils);
  }
}
