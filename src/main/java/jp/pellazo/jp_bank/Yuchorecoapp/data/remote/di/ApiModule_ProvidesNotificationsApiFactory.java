/*
 * Supplies NotificationsApi for dependency injection by passing the injected Retrofit to
 * ApiModule.INSTANCE.providesNotificationsApi. Retrofit is resolved lazily, once per get() call.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remote.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.NotificationsApi;

import retrofit2.Retrofit;

public final class ApiModule_ProvidesNotificationsApiFactory implements Factory<NotificationsApi> {
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvidesNotificationsApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NotificationsApi get() {
    return providesNotificationsApi(retrofitProvider.get());
  }

  /**
   * Equivalent to the constructor. It wraps the given provider without calling it.
   */
  public static ApiModule_ProvidesNotificationsApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvidesNotificationsApiFactory(retrofitProvider);
  }

  /**
   * Delegates to the module and throws NullPointerException if the module returns null instead of
   * an API object.
   */
  public static NotificationsApi providesNotificationsApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.providesNotificationsApi(retrofit));
  }
}
