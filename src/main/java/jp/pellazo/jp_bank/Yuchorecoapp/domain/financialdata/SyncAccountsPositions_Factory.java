/*
 * Builds SyncAccountsPositions objects for Dagger: get() resolves the held FinancialDataRepository
 * provider and passes the repository to newInstance, which calls the SyncAccountsPositions
 * constructor.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.data.FinancialDataRepository;

public final class SyncAccountsPositions_Factory implements Factory<SyncAccountsPositions> {
  private final Provider<FinancialDataRepository> repositoryProvider;

  public SyncAccountsPositions_Factory(Provider<FinancialDataRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SyncAccountsPositions get() {
    // Resolution happens per call, so an exception from the provider surfaces here, not when the
    // factory is created.
    return newInstance(repositoryProvider.get());
  }

  public static SyncAccountsPositions_Factory create(
      Provider<FinancialDataRepository> repositoryProvider) {
    return new SyncAccountsPositions_Factory(repositoryProvider);
  }

  public static SyncAccountsPositions newInstance(FinancialDataRepository repository) {
    return new SyncAccountsPositions(repository);
  }
}
