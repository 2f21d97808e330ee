/*
 * Builds GetSyncAccountsEvent objects for Dagger from four repositories. The factory stores one
 * Provider per repository. get() resolves each provider exactly once, in the order event, auth,
 * financial data, error, and passes the four results to newInstance. newInstance forwards them to
 * the GetSyncAccountsEvent constructor in that same order. create and the public constructor are
 * interchangeable ways to build the factory.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.data.AuthRepository;
import jp.pellazo.jp_bank.Yuchorecoapp.data.ErrorRepository;
import jp.pellazo.jp_bank.Yuchorecoapp.data.EventRepository;
import jp.pellazo.jp_bank.Yuchorecoapp.data.FinancialDataRepository;

public final class GetSyncAccountsEvent_Factory implements Factory<GetSyncAccountsEvent> {
  /**
   * The four provider fields are final and set only in the constructor, so one factory always
   * draws from the same sources.
   */
  private final Provider<EventRepository> eventRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<FinancialDataRepository> financialDataRepositoryProvider;

  private final Provider<ErrorRepository> errorRepositoryProvider;

  public GetSyncAccountsEvent_Factory(Provider<EventRepository> eventRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<FinancialDataRepository> financialDataRepositoryProvider,
      Provider<ErrorRepository> errorRepositoryProvider) {
    this.eventRepositoryProvider = eventRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.financialDataRepositoryProvider = financialDataRepositoryProvider;
    this.errorRepositoryProvider = errorRepositoryProvider;
  }

  @Override
  public GetSyncAccountsEvent get() {
    // The argument order must match newInstance's parameter list; since all four parameters have
    // distinct types, a mismatch would fail to compile rather than silently swap values.
    return newInstance(eventRepositoryProvider.get(), authRepositoryProvider.get(), financialDataRepositoryProvider.get(), errorRepositoryProvider.get());
  }

  public static GetSyncAccountsEvent_Factory create(
      Provider<EventRepository> eventRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<FinancialDataRepository> financialDataRepositoryProvider,
      Provider<ErrorRepository> errorRepositoryProvider) {
    return new GetSyncAccountsEvent_Factory(eventRepositoryProvider, authRepositoryProvider, financialDataRepositoryProvider, errorRepositoryProvider);
  }

  public static GetSyncAccountsEvent newInstance(EventRepository eventRepository,
      AuthRepository authRepository, FinancialDataRepository financialDataRepository,
      ErrorRepository errorRepository) {
    return new GetSyncAccountsEvent(eventRepository, authRepository, financialDataRepository, errorRepository);
  }
}
