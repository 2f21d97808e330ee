/*
 * Supplies GetAccounts objects by resolving the stored FinancialDataRepository provider on each
 * get call and handing the repository to the constructor through newInstance.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.data.FinancialDataRepository;

public final class GetAccounts_Factory implements Factory<GetAccounts> {
  private final Provider<FinancialDataRepository> repositoryProvider;

  public GetAccounts_Factory(Provider<FinancialDataRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetAccounts get() {
    // The factory holds no instance of its own, so each call returns a new GetAccounts.
    return newInstance(repositoryProvider.get());
  }

  public static GetAccounts_Factory create(Provider<FinancialDataRepository> repositoryProvider) {
    return new GetAccounts_Factory(repositoryProvider);
  }

  public static GetAccounts newInstance(FinancialDataRepository repository) {
    return new GetAccounts(repository);
  }
}
