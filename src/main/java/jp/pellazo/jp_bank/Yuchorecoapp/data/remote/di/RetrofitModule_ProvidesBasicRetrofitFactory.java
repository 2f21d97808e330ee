/*
 * Supplies a Retrofit instance by collecting an OkHttpClient, a set of Converter.Factory objects,
 * an ApiErrorAdapter and a NetworkConfig from providers. It passes them to
 * RetrofitModule.INSTANCE.providesBasicRetrofit. create wraps the four providers in a new factory,
 * and get asks all four for values from left to right on each call. get then delegates to the
 * static providesBasicRetrofit, which also rejects a null result. Which OkHttpClient arrives
 * depends on how the graph binds okHttpClientProvider, not on this class.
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

public final class RetrofitModule_ProvidesBasicRetrofitFactory implements Factory<Retrofit> {
  /**
   * Asked for a value on every get; the client it returns is forwarded unchanged as the first
   * argument of the module method.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Set<Converter.Factory>> converterFactoriesProvider;

  private final Provider<ApiErrorAdapter> apiErrorAdapterProvider;

  private final Provider<NetworkConfig> networkConfigProvider;

  public RetrofitModule_ProvidesBasicRetrofitFactory(
      Provider<OkHttpClient> okHttpClientProvider,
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
    return providesBasicRetrofit(okHttpClientProvider.get(), converterFactoriesProvider.get(), apiErrorAdapterProvider.get(), networkConfigProvider.get());
  }

  public static RetrofitModule_ProvidesBasicRetrofitFactory create(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Set<Converter.Factory>> converterFactoriesProvider,
      Provider<ApiErrorAdapter> apiErrorAdapterProvider,
      Provider<NetworkConfig> networkConfigProvider) {
    return new RetrofitModule_ProvidesBasicRetrofitFactory(okHttpClientProvider, converterFactoriesProvider, apiErrorAdapterProvider, networkConfigProvider);
  }

  public static Retrofit providesBasicRetrofit(OkHttpClient okHttpClient,
      Set<Converter.Factory> converterFactories, ApiErrorAdapter apiErrorAdapter,
      NetworkConfig networkConfig) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
    // never receive a null Retrofit.
    return Preconditions.checkNotNullFromProvides(RetrofitModule.INSTANCE.providesBasicRetrofit(okHttpClient, converterFactories, apiErrorAdapter, networkConfig));
  }
}
