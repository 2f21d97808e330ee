/*
 * Builds GetPositionsFromId objects for Dagger's object graph. The factory holds a Provider of
 * FinancialDataRepository, and on each get() it pulls a repository from that provider and hands it
 * to newInstance, which calls the constructor.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.pellazo.jp_bank.Yuchorecoapp.data.FinancialDataRepository;

public final class GetPositionsFromId_Factory implements Factory<GetPositionsFromId> {
  /**
   * Kept as a provider so the repository is looked up only when get() runs, not when the factory
   * is built.
   */
  private final Provider<FinancialDataRepository> repositoryProvider;

  public GetPositionsFromId_Factory(Provider<FinancialDataRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetPositionsFromId get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetPositionsFromId_Factory create(
      Provider<FinancialDataRepository> repositoryProvider) {
    return new GetPositionsFromId_Factory(repositoryProvider);
  }

  public static GetPositionsFromId newInstance(FinancialDataRepository repository) {
    return new GetPositionsFromId(repository);
  }
}
