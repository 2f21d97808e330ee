/*
 * Builds SyncTransactions objects for Dagger: the factory stores one FinancialDataRepository
 * provider, and get() resolves it and passes the result to newInstance, which calls the
 * constructor.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.data.FinancialDataRepository;

public final class SyncTransactions_Factory implements Factory<SyncTransactions> {
  private final Provider<FinancialDataRepository> repositoryProvider;

  public SyncTransactions_Factory(Provider<FinancialDataRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SyncTransactions get() {
    return newInstance(repositoryProvider.get());
  }

  public static SyncTransactions_Factory create(
      Provider<FinancialDataRepository> repositoryProvider) {
    return new SyncTransactions_Factory(repositoryProvider);
  }

  /**
   * Static and provider-free, so it can build a SyncTransactions from any repository already in
   * hand.
   */
  public static SyncTransactions newInstance(FinancialDataRepository repository) {
    return new SyncTransactions(repository);
  }
}
