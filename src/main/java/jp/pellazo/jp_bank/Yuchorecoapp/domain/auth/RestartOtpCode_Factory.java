/*
 * Builds RestartOtpCode objects from a UserRepository and an ErrorRepository obtained through two
 * stored providers. Construction is split so that get() resolves the providers and newInstance
 * only calls the constructor, and either step can be used alone.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.auth;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.data.ErrorRepository;
import jp.pellazo.jp_bank.Yuchorecoapp.data.UserRepository;

public final class RestartOtpCode_Factory implements Factory<RestartOtpCode> {
  private final Provider<UserRepository> repositoryProvider;

  private final Provider<ErrorRepository> errorRepositoryProvider;

  public RestartOtpCode_Factory(Provider<UserRepository> repositoryProvider,
      Provider<ErrorRepository> errorRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorRepositoryProvider = errorRepositoryProvider;
  }

  @Override
  public RestartOtpCode get() {
    // Both providers are resolved on every call, the user repository first, and a new
    // RestartOtpCode is returned each time.
    return newInstance(repositoryProvider.get(), errorRepositoryProvider.get());
  }

  public static RestartOtpCode_Factory create(Provider<UserRepository> repositoryProvider,
      Provider<ErrorRepository> errorRepositoryProvider) {
    return new RestartOtpCode_Factory(repositoryProvider, errorRepositoryProvider);
  }

  public static RestartOtpCode newInstance(UserRepository repository,
      ErrorRepository errorRepository) {
    // The two arguments go to the constructor in the same order that get() resolves them.
    return new RestartOtpCode(repository, errorRepository);
  }
}
