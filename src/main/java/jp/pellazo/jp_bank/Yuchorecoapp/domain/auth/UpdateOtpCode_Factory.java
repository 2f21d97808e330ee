/*
 * Builds UpdateOtpCode objects from a UserRepository and an ErrorRepository that come through two
 * provider fields. get() resolves both and passes them to newInstance, which simply invokes the
 * constructor.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.auth;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.data.ErrorRepository;
import jp.pellazo.jp_bank.Yuchorecoapp.data.UserRepository;

public final class UpdateOtpCode_Factory implements Factory<UpdateOtpCode> {
  private final Provider<UserRepository> repositoryProvider;

  private final Provider<ErrorRepository> errorRepositoryProvider;

  public UpdateOtpCode_Factory(Provider<UserRepository> repositoryProvider,
      Provider<ErrorRepository> errorRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorRepositoryProvider = errorRepositoryProvider;
  }

  @Override
  public UpdateOtpCode get() {
    // Both providers are queried on every call, the user repository first, and each call yields a
    // separate UpdateOtpCode.
    return newInstance(repositoryProvider.get(), errorRepositoryProvider.get());
  }

  public static UpdateOtpCode_Factory create(Provider<UserRepository> repositoryProvider,
      Provider<ErrorRepository> errorRepositoryProvider) {
    return new UpdateOtpCode_Factory(repositoryProvider, errorRepositoryProvider);
  }

  public static UpdateOtpCode newInstance(UserRepository repository,
      ErrorRepository errorRepository) {
    // Parameter order here must match the UpdateOtpCode constructor, since the values are
    // forwarded by position.
    return new UpdateOtpCode(repository, errorRepository);
  }
}
