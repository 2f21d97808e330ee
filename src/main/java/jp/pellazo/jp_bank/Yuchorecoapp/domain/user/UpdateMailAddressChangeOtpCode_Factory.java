/*
 * Supplies UpdateMailAddressChangeOtpCode objects to Dagger from two providers, a UserRepository
 * and an ErrorRepository. Each get() resolves both and passes them, repository first, through
 * newInstance to the constructor.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.user;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.data.ErrorRepository;
import jp.pellazo.jp_bank.Yuchorecoapp.data.UserRepository;

public final class UpdateMailAddressChangeOtpCode_Factory implements Factory<UpdateMailAddressChangeOtpCode> {
  private final Provider<UserRepository> repositoryProvider;

  private final Provider<ErrorRepository> errorRepositoryProvider;

  public UpdateMailAddressChangeOtpCode_Factory(Provider<UserRepository> repositoryProvider,
      Provider<ErrorRepository> errorRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorRepositoryProvider = errorRepositoryProvider;
  }

  @Override
  public UpdateMailAddressChangeOtpCode get() {
    // Both dependencies are fetched on every call, so each result is a new object built from
    // whatever the providers return at that moment.
    return newInstance(repositoryProvider.get(), errorRepositoryProvider.get());
  }

  public static UpdateMailAddressChangeOtpCode_Factory create(
      Provider<UserRepository> repositoryProvider,
      Provider<ErrorRepository> errorRepositoryProvider) {
    return new UpdateMailAddressChangeOtpCode_Factory(repositoryProvider, errorRepositoryProvider);
  }

  /**
   * Builds the object straight from resolved dependencies, keeping the constructor's order of
   * repository then error repository.
   */
  public static UpdateMailAddressChangeOtpCode newInstance(UserRepository repository,
      ErrorRepository errorRepository) {
    return new UpdateMailAddressChangeOtpCode(repository, errorRepository);
  }
}
