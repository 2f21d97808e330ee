/*
 * Supplies RefreshesApi for dependency injection from the injected Retrofit through
 * ApiModule.INSTANCE.providesRefreshesApi, resolving Retrofit only when get() is called.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remote.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.RefreshesApi;

import retrofit2.Retrofit;

public final class ApiModule_ProvidesRefreshesApiFactory implements Factory<RefreshesApi> {
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvidesRefreshesApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RefreshesApi get() {
    return providesRefreshesApi(retrofitProvider.get());
  }

  public static ApiModule_ProvidesRefreshesApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvidesRefreshesApiFactory(retrofitProvider);
  }

  /**
   * checkNotNullFromProvides turns a null result from the module into an immediate
   * NullPointerException, so consumers never receive a null RefreshesApi.
   */
  public static RefreshesApi providesRefreshesApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.providesRefreshesApi(retrofit));
  }
}
