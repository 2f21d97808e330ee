/*
 * Supplies UserApi for dependency injection by handing the injected Retrofit to
 * ApiModule.INSTANCE.providesUserApi, resolving Retrofit lazily per get() call.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remote.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.UserApi;

import retrofit2.Retrofit;

public final class ApiModule_ProvidesUserApiFactory implements Factory<UserApi> {
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvidesUserApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserApi get() {
    return providesUserApi(retrofitProvider.get());
  }

  public static ApiModule_ProvidesUserApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvidesUserApiFactory(retrofitProvider);
  }

  /**
   * Fails with NullPointerException if the module returns null, so the UserApi binding never
   * yields null.
   */
  public static UserApi providesUserApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.providesUserApi(retrofit));
  }
}
