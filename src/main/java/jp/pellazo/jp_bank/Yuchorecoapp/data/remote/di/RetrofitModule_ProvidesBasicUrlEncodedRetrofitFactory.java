/*
 * Supplies the Retrofit instance produced by
 * RetrofitModule.INSTANCE.providesBasicUrlEncodedRetrofit from an OkHttpClient, a set of
 * Converter.Factory objects, an ApiErrorAdapter and a NetworkConfig. The four providers are
 * captured once, through create or the constructor, and are never replaced. Each call to get asks
 * every provider for a value in declaration order and then delegates to the static method. That
 * static method can be used on its own when the arguments already exist, and it applies the same
 * null check as get.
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

public final class RetrofitModule_ProvidesBasicUrlEncodedRetrofitFactory implements Factory<Retrofit> {
  /**
   * Which client this yields is decided by the graph's binding; this class only forwards whatever
   * the provider returns.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Set<Converter.Factory>> converterFactoriesProvider;

  private final Provider<ApiErrorAdapter> apiErrorAdapterProvider;

  private final Provider<NetworkConfig> networkConfigProvider;

  public RetrofitModule_ProvidesBasicUrlEncodedRetrofitFactory(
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
    return providesBasicUrlEncodedRetrofit(okHttpClientProvider.get(), converterFactoriesProvider.get(), apiErrorAdapterProvider.get(), networkConfigProvider.get());
  }

  public static RetrofitModule_ProvidesBasicUrlEncodedRetrofitFactory create(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Set<Converter.Factory>> converterFactoriesProvider,
      Provider<ApiErrorAdapter> apiErrorAdapterProvider,
      Provider<NetworkConfig> networkConfigProvider) {
    return new RetrofitModule_ProvidesBasicUrlEncodedRetrofitFactory(okHttpClientProvider, converterFactoriesProvider, apiErrorAdapterProvider, networkConfigProvider);
  }

  public static Retrofit providesBasicUrlEncodedRetrofit(OkHttpClient okHttpClient,
      Set<Converter.Factory> converterFactories, ApiErrorAdapter apiErrorAdapter,
      NetworkConfig networkConfig) {
    // A null from the module method raises NullPointerException here instead of being returned.
    return Preconditions.checkNotNullFromProvides(RetrofitModule.INSTANCE.providesBasicUrlEncodedRetrofit(okHttpClient, converterFactories, apiErrorAdapter, networkConfig));
  }
}
