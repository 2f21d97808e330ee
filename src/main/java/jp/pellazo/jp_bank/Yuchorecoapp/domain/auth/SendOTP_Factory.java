/*
 * Provides SendOTP instances for injection, each built around the AuthRepository that the stored
 * provider returns at request time.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.auth;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.data.AuthRepository;

public final class SendOTP_Factory implements Factory<SendOTP> {
  private final Provider<AuthRepository> repositoryProvider;

  public SendOTP_Factory(Provider<AuthRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SendOTP get() {
    // The repository is resolved on every call and a fresh SendOTP comes back each time. No
    // instance is kept in this factory.
    return newInstance(repositoryProvider.get());
  }

  public static SendOTP_Factory create(Provider<AuthRepository> repositoryProvider) {
    return new SendOTP_Factory(repositoryProvider);
  }

  public static SendOTP newInstance(AuthRepository repository) {
    return new SendOTP(repository);
  }
}
