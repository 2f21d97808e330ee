/*
 * Supplies the AuthApi binding for dependency injection from the injected Retrofit, through the
 * module method named providesTokenApi. Retrofit is read from its provider on each get().
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remote.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.AuthApi;

import retrofit2.Retrofit;

public final class ApiModule_ProvidesTokenApiFactory implements Factory<AuthApi> {
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvidesTokenApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AuthApi get() {
    return providesTokenApi(retrofitProvider.get());
  }

  public static ApiModule_ProvidesTokenApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvidesTokenApiFactory(retrofitProvider);
  }

  /**
   * Returns AuthApi despite the method name. A null module result throws NullPointerException.
   */
  public static AuthApi providesTokenApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.providesTokenApi(retrofit));
  }
}
