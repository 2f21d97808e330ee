/*
 * Builds GetApiError objects for dependency injection: the factory keeps a Provider of
 * ErrorRepository, and each get call takes one repository from it and passes it to the GetApiError
 * constructor through newInstance.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.error;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.data.ErrorRepository;

public final class GetApiError_Factory implements Factory<GetApiError> {
  private final Provider<ErrorRepository> errorRepositoryProvider;

  public GetApiError_Factory(Provider<ErrorRepository> errorRepositoryProvider) {
    this.errorRepositoryProvider = errorRepositoryProvider;
  }

  @Override
  public GetApiError get() {
    // Every call makes a new GetApiError, built around whatever repository the provider returns at
    // that moment.
    return newInstance(errorRepositoryProvider.get());
  }

  public static GetApiError_Factory create(Provider<ErrorRepository> errorRepositoryProvider) {
    return new GetApiError_Factory(errorRepositoryProvider);
  }

  public static GetApiError newInstance(ErrorRepository errorRepository) {
    return new GetApiError(errorRepository);
  }
}
