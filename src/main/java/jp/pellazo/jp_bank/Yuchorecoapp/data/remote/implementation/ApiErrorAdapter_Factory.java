/*
 * Builds an ApiErrorAdapter from a NetworkErrorMapper. get asks the provider for a mapper and
 * calls newInstance, which runs the ApiErrorAdapter constructor directly, so each get returns a
 * new adapter around whatever mapper the provider returns.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remote.implementation;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiErrorAdapter_Factory implements Factory<ApiErrorAdapter> {
  private final Provider<NetworkErrorMapper> networkErrorMapperProvider;

  public ApiErrorAdapter_Factory(Provider<NetworkErrorMapper> networkErrorMapperProvider) {
    this.networkErrorMapperProvider = networkErrorMapperProvider;
  }

  @Override
  public ApiErrorAdapter get() {
    return newInstance(networkErrorMapperProvider.get());
  }

  public static ApiErrorAdapter_Factory create(
      Provider<NetworkErrorMapper> networkErrorMapperProvider) {
    return new ApiErrorAdapter_Factory(networkErrorMapperProvider);
  }

  /**
   * No null check is applied here, because a constructor call cannot return null.
   */
  public static ApiErrorAdapter newInstance(NetworkErrorMapper networkErrorMapper) {
    return new ApiErrorAdapter(networkErrorMapper);
  }
}
