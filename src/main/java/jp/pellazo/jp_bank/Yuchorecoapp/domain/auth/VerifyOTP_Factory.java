/*
 * Provides VerifyOTP instances for injection, each wrapping the AuthRepository that the stored
 * provider returns when an instance is requested.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.auth;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.data.AuthRepository;

public final class VerifyOTP_Factory implements Factory<VerifyOTP> {
  private final Provider<AuthRepository> repositoryProvider;

  public VerifyOTP_Factory(Provider<AuthRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public VerifyOTP get() {
    // The repository is fetched again on every call and a new VerifyOTP is built each time. The
    // factory caches nothing.
    return newInstance(repositoryProvider.get());
  }

  public static VerifyOTP_Factory create(Provider<AuthRepository> repositoryProvider) {
    return new VerifyOTP_Factory(repositoryProvider);
  }

  public static VerifyOTP newInstance(AuthRepository repository) {
    return new VerifyOTP(repository);
  }
}
