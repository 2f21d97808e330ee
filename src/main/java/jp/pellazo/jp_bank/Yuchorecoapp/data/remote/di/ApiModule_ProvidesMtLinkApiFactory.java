/*
 * Supplies MtLinkApi for dependency injection from the injected Retrofit through
 * ApiModule.INSTANCE.providesMtLinkApi. Retrofit is fetched from its provider only when get()
 * runs.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remote.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.MtLinkApi;

import retrofit2.Retrofit;

public final class ApiModule_ProvidesMtLinkApiFactory implements Factory<MtLinkApi> {
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvidesMtLinkApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MtLinkApi get() {
    return providesMtLinkApi(retrofitProvider.get());
  }

  public static ApiModule_ProvidesMtLinkApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvidesMtLinkApiFactory(retrofitProvider);
  }

  /**
   * Rejects a null module result with NullPointerException via checkNotNullFromProvides, so
   * injection of MtLinkApi never yields null.
   */
  public static MtLinkApi providesMtLinkApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.providesMtLinkApi(retrofit));
  }
}
