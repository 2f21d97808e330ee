/*
 * Supplies FinancialDataApi for dependency injection by passing the injected Retrofit to
 * ApiModule.INSTANCE.providesFinancialDataApi, with a null check on the result.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remote.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.FinancialDataApi;

import retrofit2.Retrofit;

public final class ApiModule_ProvidesFinancialDataApiFactory implements Factory<FinancialDataApi> {
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvidesFinancialDataApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FinancialDataApi get() {
    // Calls retrofitProvider.get() and the module method on every invocation. This class keeps no
    // copy of the returned API object.
    return providesFinancialDataApi(retrofitProvider.get());
  }

  public static ApiModule_ProvidesFinancialDataApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvidesFinancialDataApiFactory(retrofitProvider);
  }

  /**
   * Static so the injection graph can call it directly with a Retrofit it already holds. A null
   * module result raises NullPointerException.
   */
  public static FinancialDataApi providesFinancialDataApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.providesFinancialDataApi(retrofit));
  }
}
