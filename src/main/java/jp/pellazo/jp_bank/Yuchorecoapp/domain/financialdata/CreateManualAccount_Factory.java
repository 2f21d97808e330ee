/*
 * Produces CreateManualAccount objects from providers of FinancialDataRepository, UserRepository
 * and ErrorRepository. The providers are stored once at construction. get pulls one instance from
 * each provider per call and hands the three to newInstance, which calls the constructor. create
 * and the public constructor take the same three providers in the same order.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.data.ErrorRepository;
import jp.pellazo.jp_bank.Yuchorecoapp.data.FinancialDataRepository;
import jp.pellazo.jp_bank.Yuchorecoapp.data.UserRepository;

public final class CreateManualAccount_Factory implements Factory<CreateManualAccount> {
  private final Provider<FinancialDataRepository> repositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ErrorRepository> errorRepositoryProvider;

  public CreateManualAccount_Factory(Provider<FinancialDataRepository> repositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ErrorRepository> errorRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.errorRepositoryProvider = errorRepositoryProvider;
  }

  @Override
  public CreateManualAccount get() {
    // Resolves the three providers in declaration order, financial data, user, then error, and
    // builds a new CreateManualAccount on every call.
    return newInstance(repositoryProvider.get(), userRepositoryProvider.get(), errorRepositoryProvider.get());
  }

  public static CreateManualAccount_Factory create(Provider<FinancialDataRepository> repositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ErrorRepository> errorRepositoryProvider) {
    return new CreateManualAccount_Factory(repositoryProvider, userRepositoryProvider, errorRepositoryProvider);
  }

  /**
   * Takes already resolved repositories, so tests or other factories can create the use case
   * without Provider wrappers.
   */
  public static CreateManualAccount newInstance(FinancialDataRepository repository,
      UserRepository userRepository, ErrorRepository errorRepository) {
    return new CreateManualAccount(repository, userRepository, errorRepository);
  }
}
