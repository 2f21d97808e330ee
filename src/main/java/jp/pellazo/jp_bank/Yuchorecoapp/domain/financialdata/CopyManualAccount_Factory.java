/*
 * Builds CopyManualAccount objects from three providers: financial data, user, and event
 * repositories. The factory only stores the providers when it is constructed. Each get call
 * resolves all three and passes them to newInstance, which feeds the constructor in the same fixed
 * order. create is a static alternative to the constructor, with an identical parameter list.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.data.EventRepository;
import jp.pellazo.jp_bank.Yuchorecoapp.data.FinancialDataRepository;
import jp.pellazo.jp_bank.Yuchorecoapp.data.UserRepository;

public final class CopyManualAccount_Factory implements Factory<CopyManualAccount> {
  private final Provider<FinancialDataRepository> repositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<EventRepository> eventRepositoryProvider;

  public CopyManualAccount_Factory(Provider<FinancialDataRepository> repositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<EventRepository> eventRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.eventRepositoryProvider = eventRepositoryProvider;
  }

  @Override
  public CopyManualAccount get() {
    // Argument order must match newInstance: financial data, then user, then event repository.
    // Swapping two providers of different types would not compile.
    return newInstance(repositoryProvider.get(), userRepositoryProvider.get(), eventRepositoryProvider.get());
  }

  public static CopyManualAccount_Factory create(Provider<FinancialDataRepository> repositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<EventRepository> eventRepositoryProvider) {
    return new CopyManualAccount_Factory(repositoryProvider, userRepositoryProvider, eventRepositoryProvider);
  }

  /**
   * Builds the use case directly from ready repositories, skipping the providers entirely.
   */
  public static CopyManualAccount newInstance(FinancialDataRepository repository,
      UserRepository userRepository, EventRepository eventRepository) {
    return new CopyManualAccount(repository, userRepository, eventRepository);
  }
}
