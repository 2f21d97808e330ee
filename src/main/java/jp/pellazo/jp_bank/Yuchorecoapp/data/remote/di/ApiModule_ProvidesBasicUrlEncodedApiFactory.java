/*
 * Supplies BasicUrlEncodedApi for dependency injection by handing the injected Retrofit instance
 * to ApiModule.INSTANCE.providesBasicUrlEncodedApi. The Retrofit provider is held and read only
 * inside get(), so Retrofit is resolved on demand.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remote.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.BasicUrlEncodedApi;

import retrofit2.Retrofit;

public final class ApiModule_ProvidesBasicUrlEncodedApiFactory implements Factory<BasicUrlEncodedApi> {
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvidesBasicUrlEncodedApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BasicUrlEncodedApi get() {
    return providesBasicUrlEncodedApi(retrofitProvider.get());
  }

  public static ApiModule_ProvidesBasicUrlEncodedApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvidesBasicUrlEncodedApiFactory(retrofitProvider);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException if the module returns null, so a bad
   * binding fails here rather than later, at first use.
   */
  public static BasicUrlEncodedApi providesBasicUrlEncodedApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.providesBasicUrlEncodedApi(retrofit));
  }
}
