/*
 * Supplies the Retrofit instance built by RetrofitModule.INSTANCE.providesBearerRetrofit. It takes
 * the same four inputs as the other Retrofit factories: an OkHttpClient, a Converter.Factory set,
 * an ApiErrorAdapter and a NetworkConfig. create stores the providers in a new factory, and get
 * asks them for values on each call and forwards the results to the static method. Repeated get
 * calls therefore call the module method again each time, unless the binding is scoped elsewhere.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remote.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.implementation.ApiErrorAdapter;
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.implementation.NetworkConfig;

import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class RetrofitModule_ProvidesBearerRetrofitFactory implements Factory<Retrofit> {
  /**
   * Whatever OkHttpClient the graph binds here is forwarded unchanged; this class does not itself
   * pick between the bearer and basic clients.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Set<Converter.Factory>> converterFactoriesProvider;

  private final Provider<ApiErrorAdapter> apiErrorAdapterProvider;

  private final Provider<NetworkConfig> networkConfigProvider;

  public RetrofitModule_ProvidesBearerRetrofitFactory(Provider<OkHttpClient> okHttpClientProvider,
      Provider<Set<Converter.Factory>> converterFactoriesProvider,
      Provider<ApiErrorAdapter> apiErrorAdapterProvider,
      Provider<NetworkConfig> networkConfigProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.converterFactoriesProvider = converterFactoriesProvider;
    this.apiErrorAdapterProvider = apiErrorAdapterProvider;
    this.networkConfigProvider = networkConfigProvider;
  }

  @Override
  public Retrofit get() {
    return providesBearerRetrofit(okHttpClientProvider.get(), converterFactoriesProvider.get(), apiErrorAdapterProvider.get(), networkConfigProvider.get());
  }

  public static RetrofitModule_ProvidesBearerRetrofitFactory create(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Set<Converter.Factory>> converterFactoriesProvider,
      Provider<ApiErrorAdapter> apiErrorAdapterProvider,
      Provider<NetworkConfig> networkConfigProvider) {
    return new RetrofitModule_ProvidesBearerRetrofitFactory(okHttpClientProvider, converterFactoriesProvider, apiErrorAdapterProvider, networkConfigProvider);
  }

  public static Retrofit providesBearerRetrofit(OkHttpClient okHttpClient,
      Set<Converter.Factory> converterFactories, ApiErrorAdapter apiErrorAdapter,
      NetworkConfig networkConfig) {
    // A null from the module is turned into a NullPointerException by checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(RetrofitModule.INSTANCE.providesBearerRetrofit(okHttpClient, converterFactories, apiErrorAdapter, networkConfig));
  }
}
