/*
 * Builds SyncCategories objects for Dagger: each get() resolves the FinancialDataRepository
 * provider once and passes the repository to newInstance, which invokes the constructor.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.data.FinancialDataRepository;

public final class SyncCategories_Factory implements Factory<SyncCategories> {
  private final Provider<FinancialDataRepository> repositoryProvider;

  public SyncCategories_Factory(Provider<FinancialDataRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SyncCategories get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Same result as calling the constructor directly; the provider is stored, not resolved, at this
   * point.
   */
  public static SyncCategories_Factory create(
      Provider<FinancialDataRepository> repositoryProvider) {
    return new SyncCategories_Factory(repositoryProvider);
  }

  public static SyncCategories newInstance(FinancialDataRepository repository) {
    return new SyncCategories(repository);
  }
}
